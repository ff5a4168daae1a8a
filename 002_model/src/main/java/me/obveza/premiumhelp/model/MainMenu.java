package me.obveza.premiumhelp.model;

import java.util.Map;

import me.obveza.premiumhelp.PremiumHelp;
import me.obveza.premiumhelp.menu.api.Menu;
import me.obveza.premiumhelp.menu.api.MenuItem;
import me.obveza.premiumhelp.util.ConfigUtils;
import me.obveza.premiumhelp.util.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Main menu model
 */
public class MainMenu {

    private Player player;
    private Menu menu;

    public MainMenu(Player player) {
        this.player = player;
        // loadMenu must run first, because loadItems and fillBorders both use the menu it creates.
        loadMenu();
        loadItems();
        // Runs last so the border fills only slots that no configured item has claimed.
        fillBorders();
    }

    /**
     * Loads the menu model
     */
    private void loadMenu() {
        menu = ConfigUtils.getInstance().getMenu("MainMenu", player);
        menu.setMenuCloseBehaviour((player, menu, bypass) -> {
            // The close sound plays only when the bypass flag is true.
            if (bypass) {
                playCloseSound();
            }
        });
    }

    /**
     * Loads the items inside the menu
     */
    private void loadItems() {
        Map<String, MenuItem> items = ConfigUtils.getInstance().getMenuItems(menu, player);

        // Add all items to the menu
        items.forEach((name, item) -> {
            item.setMenuAction(getMenuAction(name));
            menu.addMenuItem(item, item.getSlot());
        });
    }

    /**
     * Fills all empty slots in the menu with the border item
     */
    private void fillBorders() {
        menu.fillEmptySlots(ConfigUtils.getInstance().getBorder((player, event) -> {}, player));
    }

    /**
     * Opens the menu model GUI and optionally plays a sound
     */
    public void open(boolean playSound) {
        if (playSound) {
            playOpenSound();
        }
        menu.openMenu(player);
    }

    /**
     * Opens the menu model GUI
     */
    public void open() {
        open(true);
    }

    /**
     * Plays the sound on menu open
     */
    public void playOpenSound() {
        Sounds.playConfigSound(player, "mainMenuOpen");
    }

    /**
     * Plays the sound on menu close
     */
    public void playCloseSound() {
        // The sound is scheduled one tick later rather than played during the close itself.
        Bukkit.getScheduler().runTaskLater(PremiumHelp.getInstance(), () -> Sounds.playConfigSound(player, "mainMenuClose"), 1L);
    }

    /**
     * Returns the menu action for a menu item, doing nothing if no section is configured for it
     * @param itemName The item name
     */
    public MenuItem.MenuAction getMenuAction(String itemName) {
        // Items with no "Sections.<name>" entry in the config get a click action that does
        // nothing.
        if (!PremiumHelp.getInstance().getConfig().contains("Sections." + itemName)) return (p, clickType) -> {};
        return (p, clickType) -> {
            // This menu is closed before the help section opens, and is also handed to it.
            menu.closeMenu(p);
            new HelpSection(player, itemName, menu).open();
        };
    }
}
