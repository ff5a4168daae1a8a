// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/**
 * Bukkit's InventoryView is abstract.
 */
public class InventoryView {

    private final Inventory topInventory;

    public InventoryView(Inventory topInventory) {
        this.topInventory = topInventory;
    }

    public Inventory getTopInventory() {
        return topInventory;
    }
}
