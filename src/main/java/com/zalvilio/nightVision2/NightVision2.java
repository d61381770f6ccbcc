/*
 * Toggles a lasting, particle-free night vision effect on a player through the nightvision
 * command, keeping a set of player UUIDs that decides which way each toggle goes. onEnable builds
 * MessagesConfig, which supplies every chat text and the toggle sound. Each toggle changes the
 * effect and the set together, and a quit or plugin shutdown strips the effect.
 */
package com.zalvilio.nightVision2;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class NightVision2 extends JavaPlugin implements Listener {

    /**
     * Membership, not the player's actual effects, decides whether the next command turns vision
     * on or off.
     */
    private final Set<UUID> nightvisionPlayers = new HashSet<>();
    /**
     * The duration of Integer.MAX_VALUE ticks means it never runs out in practice; amplifier 0 is
     * level I, and the two false flags turn off ambient style and particles.
     */
    private static final PotionEffect NIGHT_VISION_EFFECT = new PotionEffect(
            PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 0, false, false);
    private MessagesConfig messagesConfig;

    @Override
    public void onEnable() {
        messagesConfig = new MessagesConfig(this);
        
        // Registers this plugin as the listener so onPlayerQuit receives quit events.
        Bukkit.getPluginManager().registerEvents(this, this);

        getLogger().info("NightVision2 has been enabled!");
        getLogger().info("Use /nightvision or /nv to toggle night vision.");
    }

    @Override
    public void onDisable() {
        for (UUID uuid : nightvisionPlayers) {
            Player player = Bukkit.getPlayer(uuid);
            // Tracked players who are offline are skipped, and the clear below drops their entries
            // anyway.
            if (player != null && player.isOnline()) {
                player.removePotionEffect(PotionEffectType.NIGHT_VISION);
            }
        }
        nightvisionPlayers.clear();
        getLogger().info("NightVision2 has been disabled!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // getName is the registered command name, so an alias such as nv still matches; returning
        // false for anything else lets Bukkit show its usage text.
        if (!command.getName().equalsIgnoreCase("nightvision")) {
            return false;
        }

        if (sender instanceof Player player) {
            if (!player.hasPermission("nightvision.use")) {
                player.sendMessage(messagesConfig.getNoPermissionMessage());
                return true;
            }

            UUID uuid = player.getUniqueId();

            if (nightvisionPlayers.contains(uuid)) {
                removeNightVision(player);
                player.sendMessage(messagesConfig.getDisabledMessage());
            } else {
                addNightVision(player);
                player.sendMessage(messagesConfig.getEnabledMessage());
            }

            // The sound plays after both branches, so turning vision off is audible too.
            playToggleSound(player);
            return true;
        } else {
            sender.sendMessage(messagesConfig.getPlayersOnlyMessage());
            return true;
        }
    }

    private void addNightVision(Player player) {
        player.addPotionEffect(NIGHT_VISION_EFFECT);
        nightvisionPlayers.add(player.getUniqueId());
    }

    private void removeNightVision(Player player) {
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        nightvisionPlayers.remove(player.getUniqueId());
    }

    private void playToggleSound(Player player) {
        if (messagesConfig.isSoundEnabled()) {
            player.playSound(player.getLocation(), messagesConfig.getSoundType(), messagesConfig.getVolume(), messagesConfig.getPitch());
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // The effect goes with the entry, so none is left on a player the set does not track.
        removeNightVision(event.getPlayer());
    }
}
