// Stand-in for the Bukkit API's Sound.
package org.bukkit;

public enum Sound {
    BLOCK_AMETHYST_BLOCK_BREAK,
    ENTITY_PLAYER_LEVELUP
}
