// Stand-in for the Bukkit API's Player: it prints what the player gets.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public record Player(String name, boolean op, UUID getUniqueId) implements CommandSender {

    public boolean isOnline() {
        return Bukkit.getPlayer(getUniqueId) == this;
    }

    /**
     * Ignores the permission name and answers with operator status, unlike Bukkit, which checks
     * the named permission's setting.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public Location getLocation() {
        return new Location();
    }

    public void sendMessage(String message) {
        System.out.println(name + " sees: " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + " hears: " + sound + " volume " + volume + " pitch " + pitch);
    }

    public void addPotionEffect(PotionEffect effect) {
        System.out.println(name + " gains: " + effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        System.out.println(name + " loses: " + type);
    }
}
