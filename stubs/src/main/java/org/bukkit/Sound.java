// Stand-in for the Bukkit API.
package org.bukkit;

public enum Sound {
    BLOCK_CHEST_CLOSE, BLOCK_CHEST_OPEN, ENTITY_ITEM_PICKUP, UI_BUTTON_CLICK
}
