package me.obveza.premiumhelp.model;

import java.util.Map;

import me.obveza.premiumhelp.PremiumHelp;
import me.obveza.premiumhelp.menu.api.Menu;
import me.obveza.premiumhelp.menu.api.MenuItem;
import me.obveza.premiumhelp.util.ConfigUtils;
import me.obveza.premiumhelp.util.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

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

    private void loadMenu() {
        menu = ConfigUtils.getInstance().getMenu("MainMenu", player);

        menu.setMenuCloseBehaviour((clickPlayer, menu, bypass) -> {
            if (bypass) playCloseSound();
        });
    }

    private void loadItems() {
        Map<String, MenuItem> items = ConfigUtils.getInstance().getMenuItems(menu, player);
        items.forEach((name, item) -> {
            item.setMenuAction(getMenuAction(name));
            // Main menu items keep the slot from config, unlike sections, which place their items
            // automatically.
            menu.addMenuItem(item, item.getSlot());
        });
    }

    private void fillBorders() {
        // Border clicks here do nothing.
        menu.fillEmptySlots(ConfigUtils.getInstance().getBorder((clickPlayer, clickType) -> { }, player));
    }

    public void open(boolean playSound) {
        if (playSound)
            playOpenSound();
        menu.openMenu(player);
    }

    public void open() {
        this.open(true);
    }

    public void playOpenSound() {
        Sounds.playConfigSound(player, "mainMenuOpen");
    }

    public void playCloseSound() {
        Bukkit.getScheduler().runTaskLater(PremiumHelp.getInstance(),
                () -> Sounds.playConfigSound(player, "mainMenuClose"),
                1);
    }

    public MenuItem.MenuAction getMenuAction(String itemName) {
        return (clickPlayer, clickType) -> {
            // This menu is passed as the section's parent, so closing the section reopens the main
            // menu.
            menu.closeMenu(clickPlayer);

            new HelpSection(player, itemName, menu).open();
        };
    }


}
