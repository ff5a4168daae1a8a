/*
 * Builds the inventory menu for one configured section, "Sections.<name>", for a single player.
 * The constructor order matters: items load first because their count sets the row count, then the
 * menu is created, items are placed and remaining slots get the border. Clicking an item closes
 * the menu with close handling bypassed and makes the player chat the configured command. A normal
 * close plays the close sound and, when there is a parent menu, reopens it one tick later.
 */
package me.obveza.premiumhelp.model;

import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import me.obveza.premiumhelp.PremiumHelp;
import me.obveza.premiumhelp.menu.api.Menu;
import me.obveza.premiumhelp.menu.api.MenuItem;
import me.obveza.premiumhelp.util.ConfigUtils;
import me.obveza.premiumhelp.util.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class HelpSection {

    private String section;
    private Player player;
    private Map<String, MenuItem> items;
    private int rows;
    private Menu menu;
    private Menu parentMenu;

    public HelpSection(Player player, String name, Menu parentMenu) {
        this.player = player;
        this.section = name;
        this.parentMenu = parentMenu;

        loadItems();
        loadMenu();
        addItems();
        fillBorders();
    }

    public HelpSection(Player player, String name) {
        this(player, name, null);
    }

    private void loadMenu() {
        menu = ConfigUtils.getInstance().getMenu("Sections." + section, player, rows);
        menu.setMenuCloseBehaviour((clickPlayer, menu, bypass) -> {
            // bypass is set only by item clicks, so sound and reopening happen just for ordinary
            // closes.
            if (!bypass) {
                playCloseSound();
                if (parentMenu != null)
                    Bukkit.getScheduler().runTaskLater(
                            PremiumHelp.getInstance(),
                            () -> parentMenu.openMenu(player),
                            1);
            }
        });
    }

    private void loadItems() {
        items = ConfigUtils.getInstance().getMenuItems("Sections." + section, player, true);
        rows = ConfigUtils.getInstance().getInventoryRows(items.size());
    }

    private void addItems() {
        // auto slot, ordered by item name

        AtomicInteger counter = new AtomicInteger();
        // Slots follow key order, not config order: keys "b", "a", "c" go to slots 0, 1 and 2 as
        // a, b, c. AtomicInteger is used because the lambda cannot change a local int.
        items.entrySet().stream().sorted(Comparator.comparing(Map.Entry::getKey)).forEach(entry -> {
            String name = entry.getKey();
            MenuItem item = entry.getValue();
            item.setMenuAction(getMenuAction(name));

            menu.addMenuItem(item, counter.get());
            counter.getAndIncrement();
        });
    }

    private void fillBorders() {
        menu.fillEmptySlots(ConfigUtils.getInstance().getBorder((clickPlayer, clickType) -> {
            // With a parent, a border click closes the menu, which triggers the close behaviour
            // above and returns to the parent; a top-level section's border does nothing.
            if (parentMenu != null)
                menu.closeMenu(clickPlayer);
        }, player));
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
        // A null parent means the section was opened on its own, so main-menu sounds are used.
        String sound = parentMenu == null ? "mainMenuOpen" : "sectionOpen";
        Sounds.playConfigSound(player, sound);
    }

    public void playCloseSound() {
        String sound = parentMenu == null ? "mainMenuClose" : "sectionClose";

        Bukkit.getScheduler().runTaskLater(PremiumHelp.getInstance(),
                () -> Sounds.playConfigSound(player, sound),
                1);
    }

    public MenuItem.MenuAction getMenuAction(String itemName) {
        // Nothing happens when no command is configured for this item.
        return (clickPlayer, clickType) -> ConfigUtils.getInstance().getHelpCommand(section, itemName).ifPresent(command -> {
            // The bypass flag is on only while closeMenu runs, so this close skips the sound and
            // parent reopening; resetting it keeps later ordinary closes normal.
            menu.setBypassMenuCloseBehaviour(true);

            menu.closeMenu(player);


            menu.setBypassMenuCloseBehaviour(false);

            // Sends the configured text as the player's chat, so a value starting with "/" is run
            // as a command.
            player.chat(command);
        });
    }
}
