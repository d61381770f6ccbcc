// Stand-in for the Bukkit API's Bukkit and for a Minecraft server with a console.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    private static PluginManager pluginManager;
    private static Map<UUID, Player> online;

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Player getPlayer(UUID uuid) {
        return online.get(uuid);
    }

    /**
     * Bukkit has no main; in this stub it is the whole server run: it enables the plugin, treats
     * each stdin line as a command or a quit, makes listed args operators, and disables the plugin
     * on "stop" or end of input.
     */
    public static void main(String[] args) throws Exception {
        pluginManager = new PluginManager(new ArrayList<>());
        online = new HashMap<>();
        Map<String, Player> players = new HashMap<>();
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        // "/name" and "/alias" to the name that plugin.yml registers.
        Map<String, String> commands = new HashMap<>();
        ((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, spec) -> {
            commands.put("/" + name, name);
            spec.getOrDefault("aliases", List.of()).forEach(alias -> commands.put("/" + alias, name));
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Scanner scanner = new Scanner(System.in);
        String line;
        while (scanner.hasNextLine() && !(line = scanner.nextLine()).equals("stop")) {
            String[] words = line.split(" ");
            Player player = players.get(words[words.length - 1]);
            if (words[0].equals("quit") && player != null && online.remove(player.getUniqueId()) != null) {
                pluginManager.callEvent(new PlayerQuitEvent(player));
                continue;
            }
            CommandSender sender = System.out::println;
            if (words.length > 1 && !line.startsWith("/")) {
                sender = player = players.computeIfAbsent(words[0], name -> new Player(name, List.of(args).contains(name), UUID.randomUUID()));
                online.put(player.getUniqueId(), player);
                words = Arrays.copyOfRange(words, 1, words.length);
            }
            String name = commands.get(words[0]);
            if (name != null) {
                plugin.onCommand(sender, new Command(name), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }
}
