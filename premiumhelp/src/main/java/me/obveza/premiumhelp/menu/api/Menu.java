/*
 * Keeps one MenuItem per slot in an array sized like its chest inventory, and is itself that
 * inventory's holder, which is how MenuAPI finds it. Items reach the inventory only when openMenu
 * copies them, so changes made later appear on the next open.
 */
package me.obveza.premiumhelp.menu.api;

import me.obveza.premiumhelp.util.Util;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * A chest menu of rows x 9 slots; being the holder of its inventory is how MenuAPI finds it.
 */
public class Menu implements InventoryHolder {

    private String configName;
    private MenuItem[] items;
    private Inventory inventory;
    private MenuCloseBehaviour menuCloseBehaviour;
    private boolean bypassMenuCloseBehaviour;

    public Menu(String title, int rows, String configName) {
        this.configName = configName;
        // Rows times 9, so 3 rows give slots 0 to 26 in both the array and the inventory.
        this.items = new MenuItem[rows * 9];
        this.inventory = Bukkit.createInventory(this, rows * 9, Util.color(title));
    }

    public boolean hasConfigName() {
        return configName != null;
    }

    public String getConfigName() {
        return configName;
    }

    public void setMenuCloseBehaviour(MenuCloseBehaviour menuCloseBehaviour) {
        this.menuCloseBehaviour = menuCloseBehaviour;
    }

    public void setBypassMenuCloseBehaviour(boolean bypassMenuCloseBehaviour) {
        this.bypassMenuCloseBehaviour = bypassMenuCloseBehaviour;
    }

    public void addMenuItem(MenuItem item, int slot) {
        if (items[slot] != null)
            items[slot].removeFromMenu(this);
        items[slot] = item;
        item.setSlot(slot);
        item.addToMenu(this);
    }

    /**
     * The same instance goes into each empty slot, and its slot is reset every time. With 27 slots
     * and 11 and 13 taken, it fills 25 slots and ends with slot 26.
     */
    public void fillEmptySlots(MenuItem item) {
        for (int slot = 0; slot < items.length; slot++)
            if (items[slot] == null)
                addMenuItem(item, slot);
    }

    public void openMenu(Player player) {
        for (int slot = 0; slot < items.length; slot++)
            if (items[slot] != null)
                inventory.setItem(slot, items[slot].getItemStack());
        player.openInventory(inventory);
    }

    /**
     * Closes the menu only if it is the one the player has open.
     */
    public void closeMenu(Player player) {
        // The inventory is compared with the player's top inventory, so nothing happens while the
        // player looks at another one.
        if (inventory.equals(player.getOpenInventory().getTopInventory()))
            player.closeInventory();
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    void onClick(Player player, int slot, InventoryClickType clickType) {
        // Raw slots past the array, such as clicks in the player's own inventory below, and
        // negative ones are ignored; MenuAPI has already cancelled them.
        if (slot >= 0 && slot < items.length && items[slot] != null)
            items[slot].onClick(player, clickType);
    }

    void onClose(Player player) {
        if (menuCloseBehaviour != null)
            menuCloseBehaviour.onClose(player, this, bypassMenuCloseBehaviour);
    }
}
