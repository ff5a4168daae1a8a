/*
 * Builds menus, menu items and help commands for a player from the plugin configuration. Menu
 * titles go through placeholder parsing. Items come from the "<path>.Items" section, each with its
 * slot read from "<item>.slot" and an icon loaded from its own section through ItemStackUtils. The
 * menu-based helpers return null when the menu has no config name. A lazily created shared
 * instance serves callers.
 */
package me.obveza.premiumhelp.util;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import me.obveza.premiumhelp.PremiumHelp;
import me.obveza.premiumhelp.menu.api.Menu;
import me.obveza.premiumhelp.menu.api.MenuItem;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ConfigUtils {

    public static ConfigUtils instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ConfigUtils getInstance() {
        if (instance == null)
            instance = new ConfigUtils();
        return instance;
    }

    @Deprecated
    public void playSound(Player player, String path) {
        Sounds.playConfigSound(player, path);
    }

    public int getSlot(String path) {
        return PremiumHelp.getInstance().getConfig().getInt(path + ".slot");
    }

    public Menu getMenu(String name, Player player, int rows) {
        return new Menu(
                Util.setPlaceholders(player, PremiumHelp.getInstance().getConfig().getString(name + ".title")),
                rows, name);
    }

    public Menu getMenu(String name, Player player) {
        // The configured size is in slots, so integer division gives rows: 27 gives 3, and 30 also
        // gives 3.
        return getMenu(name, player, PremiumHelp.getInstance().getConfig().getInt(name + ".size") / 9);
    }

    public Map<String, MenuItem> getMenuItems(String configPath, Player player, boolean limit) {
        String path = configPath + ".Items";
        // Keys are read non-deep, so only the direct children of the Items section become menu
        // items.
        Stream<Map.Entry<String, MenuItem>> items = PremiumHelp.getInstance().getConfig().getConfigurationSection(path)
                .getKeys(false)
                .stream()
                .map(section -> {
                    String itemPath = path + "." + section;
                    MenuItem item = getMenuItem(itemPath, player);
                    item.setSlot(getSlot(itemPath));
                    return new AbstractMap.SimpleEntry<>(section, item);
                });
        // With limit set, at most 54 entries are kept, the slot count of six rows; map keys are
        // the item section names.
        return limit ? items.limit(54).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue))
                : items.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    public Map<String, MenuItem> getMenuItems(Menu menu, Player player) {
        if (!menu.hasConfigName())
            return null;
        return getMenuItems(menu.getConfigName(), player, false);
    }

    public MenuItem getMenuItem(Menu menu, Player player, String name) {
        if (!menu.hasConfigName())
            return null;

        String path = menu.getConfigName() + ".Items." + name;
        MenuItem item = getMenuItem(path, player);
        item.setSlot(getSlot(path));
        return item;
    }

    public MenuItem getMenuItem(String path, Player player) {
        // The click action does nothing, and the icon is loaded again for whichever player the
        // item is rendered for.
        return new MenuItem((clickPlayer, type) -> {
        }, itemPlayer -> loadIcon(path, itemPlayer), player);
    }

    public ItemStack loadIcon(String path, Player player) {
        return ItemStackUtils
                .load(PremiumHelp.getInstance().getConfig().getConfigurationSection(path).getValues(true), player);
    }

    public MenuItem getBorder(MenuItem.MenuAction action, Player player) {
        // The icon lambda ignores its argument and always uses the player passed here.
        return new MenuItem(action, p -> loadIcon("Options.Border", player), player);
    }

    public Optional<String> getHelpCommand(String section, String itemName) {
        String path = "Sections." + section + ".Items." + itemName + ".command";
        String text = PremiumHelp.getInstance().getConfig().getString(path);
        // A missing or empty command gives an empty Optional.
        return text == null || text.equals("") ? Optional.empty() : Optional.of(text);
    }

    /**
     * Returns the needed inventory size
     *
     * @param itemCount total items that need to fit into the inventory
     * @return inventory size
     */
    public int getInventorySize(int itemCount) {
        // Negative counts fall back to one row.
        if (itemCount < 0)
            return 9;

        // For 10 items, ceil(10/9.0) is 2, giving 18 slots; 60 items give 7, capped to 54; 0 items
        // give 0.
        int quotient = (int) Math.ceil(itemCount / 9.0);
        return quotient > 5 ? 54 : quotient * 9;
    }

    public int getInventoryRows(int itemCount) {
        // The result ranges from 0 to 6 rows.
        return getInventorySize(itemCount) / 9;
    }

}
