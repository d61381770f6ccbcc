/*
 * Reads chat messages and toggle-sound settings from the plugin's config, turns &-codes into color
 * codes, and keeps the results in fields for NightVision2 to read. The constructor loads once, and
 * loadMessages can be called again to refresh every field from the current config.
 */
package com.zalvilio.nightVision2;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;

public class MessagesConfig {

    private final NightVision2 plugin;
    private String prefix;
    private String enabled;
    private String disabled;
    private String noPermission;
    private String playersOnly;
    private boolean soundEnabled;
    private Sound soundType;
    private float volume;
    private float pitch;

    public MessagesConfig(NightVision2 plugin) {
        this.plugin = plugin;
        loadMessages();
    }

    /**
     * Writes the bundled default config only if none exists yet, then reads each key with an
     * in-code default that is used when the key is absent.
     */
    public void loadMessages() {
        plugin.saveDefaultConfig();
        FileConfiguration config = plugin.getConfig();

        prefix = colorize(config.getString("messages.prefix", "&8[&bNightVision&8] "));
        enabled = colorize(config.getString("messages.enabled", "&7Night Vision has been enabled..."));
        disabled = colorize(config.getString("messages.disabled", "&7Night Vision has been disabled..."));
        noPermission = colorize(config.getString("messages.no-permission", "&cYou don't have permission to use this command."));
        playersOnly = colorize(config.getString("messages.players-only", "&cOnly players can use this command!"));

        soundEnabled = config.getBoolean("sound.enabled", true);
        // Config numbers are read as doubles and narrowed to float, the type Player.playSound
        // takes.
        volume = (float) config.getDouble("sound.volume", 1.0);
        pitch = (float) config.getDouble("sound.pitch", 1.0);

        String soundString = config.getString("sound.type", "BLOCK_AMETHYST_BLOCK_BREAK");
        
        try {
            // valueOf needs the exact constant name, so a misspelled or lower-case value lands in
            // the catch and the amethyst sound is used instead.
            soundType = Sound.valueOf(soundString);
        } catch (IllegalArgumentException e) {
            plugin.getLogger().warning("Invalid sound type in config: " + soundString + ". Falling back to BLOCK_AMETHYST_BLOCK_BREAK.");
            soundType = Sound.BLOCK_AMETHYST_BLOCK_BREAK;
        }
    }

    /**
     * Only the enabled and disabled texts get the prefix; the no-permission and players-only texts
     * are returned bare.
     */
    public String getEnabledMessage() {
        return prefix + enabled;
    }

    public String getDisabledMessage() {
        return prefix + disabled;
    }

    public String getNoPermissionMessage() {
        return noPermission;
    }

    public String getPlayersOnlyMessage() {
        return playersOnly;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public Sound getSoundType() {
        return soundType;
    }

    public float getVolume() {
        return volume;
    }

    public float getPitch() {
        return pitch;
    }

    private String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
