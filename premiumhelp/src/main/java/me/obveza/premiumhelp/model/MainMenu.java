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
        // The menu must exist before items are added, and borders are filled last so they take
        // only the free slots.
        loadMenu();
        loadItems();
        fillBorders();
    }

    /**
     * Loads the menu model
     */
    private void loadMenu() {
        menu = ConfigUtils.getInstance().getMenu("MainMenu", player);

        menu.setMenuCloseBehaviour((clickPlayer, menu, bypass) -> {
            // The close sound plays only when the bypass flag is true.
            if (bypass) playCloseSound();
        });
    }

    /**
     * Loads the items inside the menu
     */
    private void loadItems() {
        Map<String, MenuItem> items = ConfigUtils.getInstance().getMenuItems(menu, player);
        items.forEach((name, item) -> {
            item.setMenuAction(getMenuAction(name));
            // Main menu items keep the slot from config, unlike sections, which place their items
            // automatically.
            menu.addMenuItem(item, item.getSlot());
        });
    }

    /**
     * Fills all empty slots in the menu with the border item
     */
    private void fillBorders() {
        // Border clicks here do nothing.
        menu.fillEmptySlots(ConfigUtils.getInstance().getBorder((clickPlayer, clickType) -> { }, player));
    }

    /**
     * Opens the menu model GUI and optionally plays a sound
     */
    public void open(boolean playSound) {
        if (playSound)
            playOpenSound();
        menu.openMenu(player);
    }

    /**
     * Opens the menu model GUI
     */
    public void open() {
        this.open(true);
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
        Bukkit.getScheduler().runTaskLater(PremiumHelp.getInstance(),
                () -> Sounds.playConfigSound(player, "mainMenuClose"),
                1);
    }

    /**
     * Returns the menu action for a menu item, doing nothing if no section is configured for it
     * @param itemName The item name
     */
    public MenuItem.MenuAction getMenuAction(String itemName) {
        // Items with no "Sections.<name>" entry in the config get a click action that does
        // nothing.
        if (!PremiumHelp.getInstance().getConfig().contains("Sections." + itemName)) return (p, clickType) -> {};
        return (clickPlayer, clickType) -> {
            // This menu is passed as the section's parent, so closing the section reopens the main
            // menu.
            menu.closeMenu(clickPlayer);

            new HelpSection(player, itemName, menu).open();
        };
    }


}
