/*
 * An enchantment that fits any item, conflicts with nothing and has only level 1; ItemStackUtils
 * adds it to icons whose config sets glow. getGlow creates it on first use, registers it with
 * Bukkit and caches it in a static field for all later calls.
 */
package me.obveza.premiumhelp.util;

import java.lang.reflect.Field;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

/**
 * An enchantment with no effect, so that icons can glow.
 */
public class EnchantGlow extends Enchantment {

    private static EnchantGlow glow;

    private EnchantGlow(int id) {
        super(id);
    }

    /**
     * Registers the one instance on the first call; Bukkit closes registration at start, so it is
     * opened again first.
     */
    public static Enchantment getGlow() {
        if (glow != null)
            return glow;

        glow = new EnchantGlow(255);
        try {
            Field acceptingNew = Enchantment.class.getDeclaredField("acceptingNew");
            acceptingNew.setAccessible(true);
            acceptingNew.set(null, true);
            Enchantment.registerEnchantment(glow);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return glow;
    }

    @Override
    public String getName() {
        return "Glow";
    }

    @Override
    public int getMaxLevel() {
        return 1;
    }

    @Override
    public int getStartLevel() {
        return 1;
    }

    @Override
    public EnchantmentTarget getItemTarget() {
        return EnchantmentTarget.ALL;
    }

    @Override
    public boolean isTreasure() {
        return false;
    }

    @Override
    public boolean isCursed() {
        return false;
    }

    @Override
    public boolean conflictsWith(Enchantment other) {
        return false;
    }

    @Override
    public boolean canEnchantItem(ItemStack item) {
        return true;
    }
}
