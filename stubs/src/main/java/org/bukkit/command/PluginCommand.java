// Stand-in for the Bukkit API.
package org.bukkit.command;

public class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    // An executor that returns false gets the sender plugin.yml's usage.
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (executor != null && executor.onCommand(sender, this, commandLabel, args))
            return true;
        if (usage != null)
            for (String line : usage.replace("<command>", commandLabel).split("\n"))
                sender.sendMessage(line);
        return false;
    }
}
