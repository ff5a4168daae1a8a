/*
 * Handles /premiumhelp when it gets exactly one argument. reload reloads the plug-in and sends the
 * prefixed Reloaded message, and any other word opens that config section for a player as a
 * standalone HelpSection. Returning false makes Bukkit send the command's usage instead.
 */
package me.obveza.premiumhelp.command;

import me.obveza.premiumhelp.PremiumHelp;
import me.obveza.premiumhelp.model.HelpSection;
import me.obveza.premiumhelp.util.Util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCommand implements CommandExecutor {

    /**
     * /premiumhelp reload, or /premiumhelp <section> to open one section on its own; anything else
     * gets the usage.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1)
            return false;

        PremiumHelp plugin = PremiumHelp.getInstance();
        // This is matched before the section lookup and ignores case, so a section keyed reload
        // can never be opened here.
        if (args[0].equalsIgnoreCase("reload")) {
            plugin.reload();
            sender.sendMessage(plugin.getPrefix() + Util.color(plugin.getMessages().getString("Reloaded")));
            return true;
        }

        // The console always gets the usage. The name is looked up as a case-sensitive config
        // path, so rules does not find Rules.
        if (!(sender instanceof Player) || !plugin.getConfig().contains("Sections." + args[0]))
            return false;
        new HelpSection((Player) sender, args[0]).open();
        return true;
    }
}
