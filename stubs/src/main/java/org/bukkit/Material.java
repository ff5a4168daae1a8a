// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    BOOK, FEATHER, PAPER, SKULL_ITEM, STAINED_GLASS_PANE
}
