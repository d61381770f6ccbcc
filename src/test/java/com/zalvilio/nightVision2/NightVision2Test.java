/*
 * Runs the night-vision plugin end to end: run writes or deletes plugins/NightVision2/config.yml,
 * feeds the lines to Bukkit.main through System.in and returns everything printed, from enable to
 * disable at end of input, for comparison with expected text.
 */
package com.zalvilio.nightVision2;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class NightVision2Test {

    private static final Path CONFIG = Path.of("plugins/NightVision2/config.yml");
    /**
     * Printed when the effect is applied: duration Integer.MAX_VALUE ticks, amplifier 0, no
     * ambient flag and no particles.
     */
    private static final String GAINS = "Steve gains: PotionEffect[type=NIGHT_VISION, duration=2147483647, amplifier=0, ambient=false, particles=false]\n";
    /**
     * Message and sound of a toggle to on under default settings; replacing "enabled" with
     * "disabled" gives the toggle-off output.
     */
    private static final String ON = "Steve sees: §8[§bNightVision§8] §7Night Vision has been enabled...\nSteve hears: BLOCK_AMETHYST_BLOCK_BREAK volume 1.0 pitch 1.0\n";
    private static final String LOSES = "Steve loses: NIGHT_VISION\n";

    private static String run(String config, String lines) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.writeString(CONFIG, config);
        }
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(printed, true, UTF_8));
        // Steve and Alex join as operators, so only they pass permission checks; Bob does not.
        Bukkit.main(new String[] {"Steve", "Alex"});
        return printed.toString(UTF_8);
    }

    @Test
    void enableWritesTheDefaultConfigOnly() throws Exception {
        run(null, "");
        assertEquals(Files.readString(Path.of("target/classes/config.yml")), Files.readString(CONFIG));
        // An existing config, even a near-empty one, is kept as written.
        run("sound: {}", "");
        assertEquals("sound: {}", Files.readString(CONFIG));
    }

    @Test
    void nightvisionAndNvToggleForOperatorsOnly() throws Exception {
        assertEquals(GAINS + ON + LOSES + ON.replace("enabled", "disabled") + "Bob sees: §cYou don't have permission to use this command.\n"
                + "§cOnly players can use this command!\n", run(null, "Steve /nightvision\nSteve /nv\nBob /nv\n/nv"));
    }

    @Test
    void settingsComeFromConfig() throws Exception {
        // Colour codes match case-insensitively, so &L prints as §l.
        assertEquals(GAINS + "Steve sees: §a>§lOn\nSteve hears: ENTITY_PLAYER_LEVELUP volume 2.0 pitch 0.5\n" + LOSES,
                run("messages: {prefix: '&a>', enabled: '&LOn'}\nsound: {type: ENTITY_PLAYER_LEVELUP, volume: 2, pitch: 0.5}", "Steve /nv"));
        assertEquals(GAINS + ON.substring(0, ON.indexOf("Steve hears")) + LOSES, run("sound: {enabled: false}", "Steve /nv"));
        assertEquals(GAINS + ON + LOSES, run("sound: {type: block_amethyst_block_break}", "Steve /nv"));
    }

    @Test
    void quitAndDisableRemoveTheEffect() throws Exception {
        String on = GAINS + ON + LOSES;
        // Gaining the effect again after rejoining shows a quit clears the player's state; the
        // last LOSES comes from disabling at end of input.
        assertEquals(on + on.replace("Steve", "Alex") + on, run(null, "Steve /nv\nquit Steve\nAlex /nv\nquit Alex\nSteve /nv"));
    }
}
