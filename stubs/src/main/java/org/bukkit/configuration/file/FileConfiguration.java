// Stand-in for the Bukkit API's FileConfiguration, on Apache Commons Configuration.
package org.bukkit.configuration.file;

import org.apache.commons.configuration2.YAMLConfiguration;

public class FileConfiguration extends YAMLConfiguration {
}
