// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// Prints what the player sees.
public class HumanEntity implements CommandSender {

    protected final PrintStream out;
    private final String name;
    private Inventory open;

    public HumanEntity(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[message] " + message);
    }

    public InventoryView getOpenInventory() {
        // With nothing open the top is null here; servers show the player's crafting grid.
        return new InventoryView(open);
    }

    /**
     * Calls no InventoryOpenEvent, which a server lets listeners cancel.
     */
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        open = inventory;
        out.println("[open] " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null)
                continue;
            ItemMeta meta = item.getItemMeta();
            out.println("  " + slot + ": " + item.getType() + ":" + item.getDurability()
                    + (meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : "")
                    + (meta.hasLore() ? " " + meta.getLore() : "") + (meta.hasEnchants() ? " (glowing)" : ""));
        }
        return getOpenInventory();
    }

    public void closeInventory() {
        if (open == null)
            return;
        Inventory closed = open;
        open = null;
        out.println("[close] " + closed.getTitle());
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
    }
}
