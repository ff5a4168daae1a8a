package me.obveza.premiumhelp.menu.api;

/**
 * The kinds of click a menu item gets, one for each of Bukkit's ClickType.
 */
public enum InventoryClickType {
    LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT, WINDOW_BORDER_LEFT, WINDOW_BORDER_RIGHT, MIDDLE, NUMBER_KEY,
    DOUBLE_CLICK, DROP, CONTROL_DROP, CREATIVE, UNKNOWN
}
