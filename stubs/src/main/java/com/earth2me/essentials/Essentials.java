// Stand-in for the Essentials plug-in: the stand-in server enables it when named on its command line.
package com.earth2me.essentials;

import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
}
