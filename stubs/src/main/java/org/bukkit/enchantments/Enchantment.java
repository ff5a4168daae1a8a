// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {

    private static final Map<Integer, Enchantment> byId = new HashMap<>();
    // Closed by the server when it starts.
    private static boolean acceptingNew = true;
    private final int id;

    public Enchantment(int id) {
        this.id = id;
    }

    public abstract String getName();

    public abstract int getMaxLevel();

    public abstract int getStartLevel();

    public abstract EnchantmentTarget getItemTarget();

    public abstract boolean isTreasure();

    public abstract boolean isCursed();

    public abstract boolean conflictsWith(Enchantment other);

    public abstract boolean canEnchantItem(ItemStack item);

    public static void registerEnchantment(Enchantment enchantment) {
        if (!acceptingNew)
            throw new IllegalStateException("No longer accepting new enchantments");
        // A duplicate id silently replaces the earlier entry; Bukkit throws
        // IllegalArgumentException for a duplicate id or name.
        byId.put(enchantment.id, enchantment);
    }

    public static void stopAcceptingRegistrations() {
        acceptingNew = false;
    }
}
