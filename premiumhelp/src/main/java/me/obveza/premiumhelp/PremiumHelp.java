/*
 * Main plugin class that loads config.yml and messages.yml, records whether Essentials and
 * PlaceholderAPI are present, and wires up the help menus. Bukkit calls onLoad first, which
 * touches the glow enchantment, then onEnable, which loads files before registering the menu
 * listener, the help-alias listener and the premiumhelp command. Other classes reach the running
 * instance through getInstance and read messages, prefix and the placeholder flag from it.
 */
package me.obveza.premiumhelp;

import com.earth2me.essentials.Essentials;

import java.io.File;

import me.obveza.premiumhelp.command.HelpCommand;
import me.obveza.premiumhelp.listener.PlayerListener;
import me.obveza.premiumhelp.menu.api.MenuAPI;
import me.obveza.premiumhelp.util.EnchantGlow;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PremiumHelp extends JavaPlugin {

    private Essentials ess;
    private File messages;

    private FileConfiguration messagesConfig;
    private boolean usePlaceholders;

    @Override
    public void onEnable() {
        // Runs first so messagesConfig is loaded before the listeners and command registered below
        // can fire.
        setup();

        // Bukkit returns null for an absent plugin, so ess is null when Essentials is not
        // installed.
        ess = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
        // Checked once at enable; the flag is not refreshed if PlaceholderAPI is enabled later.
        usePlaceholders = Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI");

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new MenuAPI(), this);
        pm.registerEvents(new PlayerListener(), this);
        getCommand("premiumhelp").setExecutor(new HelpCommand());
    }

    private void setup() {
        // Any exception in this block is discarded, and messagesConfig stays unset if it is thrown
        // before the load.
        try {
            saveDefaultConfig();
            messages = new File(getDataFolder(), "messages.yml");
            // Only a missing file is replaced by the bundled copy, so a server's edits survive
            // restarts; replace=true overwrites the empty file just created.
            if (!messages.exists()) {
                messages.createNewFile();
                saveResource("messages.yml", true);
            }
            messagesConfig = YamlConfiguration.loadConfiguration(messages);
        } catch (Exception ignored) {}
    }

    @Override
    public void onLoad() {
        EnchantGlow.getGlow();
    }

    public Essentials getEss() {
        return ess;
    }

    public FileConfiguration getMessages() {
        return messagesConfig;
    }

    public void saveMessages() {
        try {
            this.messagesConfig.save(messages);
        } catch (Exception ignored) {}
    }

    public void reloadMessages() {
        try {
            // Re-reads the file from disk, then writes it back in the form the YAML loader
            // produced.
            messagesConfig.load(messages);
            messagesConfig.save(messages);
        } catch (Exception ignored) {}
    }

    public void reload() {
        reloadMessages();
        reloadConfig();
    }

    public String getPrefix() {
        // Translates '&' colour codes and appends one space so callers can concatenate the prefix
        // directly with a message.
        return ChatColor.translateAlternateColorCodes('&', messagesConfig.getString("Prefix")) + " ";
    }

    public static PremiumHelp getInstance() {
        return JavaPlugin.getPlugin(PremiumHelp.class);
    }

    public boolean usePlaceholders() {
        return usePlaceholders;
    }
}
