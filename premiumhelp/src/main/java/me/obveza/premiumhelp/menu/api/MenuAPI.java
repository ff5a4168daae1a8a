/*
 * Listens for inventory clicks and closes, and passes those made on a Menu inventory, recognised
 * by its holder, to that menu; other inventories are left alone.
 */
package me.obveza.premiumhelp.menu.api;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.InventoryHolder;

public class MenuAPI implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // getInventory is the view's top inventory, so a click in the player's own inventory under
        // a menu is cancelled here too.
        InventoryHolder holder = event.getInventory().getHolder();
        if (!(holder instanceof Menu))
            return;

        // Nothing can be taken out of a menu.
        event.setCancelled(true);
        ((Menu) holder).onClick((Player) event.getWhoClicked(), event.getRawSlot(),
                InventoryClickType.valueOf(event.getClick().name()));
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        // This also fires when the plug-in closes a menu itself through closeMenu, so the close
        // behaviour runs then as well.
        InventoryHolder holder = event.getInventory().getHolder();
        if (holder instanceof Menu)
            ((Menu) holder).onClose((Player) event.getPlayer());
    }
}
