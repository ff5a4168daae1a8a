/*
 * Builds one-item icon stacks from config maps for a given player; load is the only public entry
 * point.
 */
package me.obveza.premiumhelp.util;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackUtils {

    /**
     * Builds an icon from the keys material, data, name, lore and glow; the name and lore get colour
     * codes and the player's placeholders.
     */
    public static ItemStack load(Map<String, Object> values, Player player) {
        // When present, data must be a number or the cast fails. For example, data 3 on SKULL_ITEM
        // gives durability 3, and no data gives 0.
        Object data = values.getOrDefault("data", 0);
        // The material name must match an enum constant exactly. A missing key becomes the text
        // null, and valueOf throws.
        ItemStack item = new ItemStack(Material.valueOf(String.valueOf(values.get("material"))), 1,
                ((Number) data).shortValue());
        ItemMeta meta = item.getItemMeta();

        if (values.containsKey("name"))
            meta.setDisplayName(text(player, values.get("name")));
        if (values.containsKey("lore"))
            meta.setLore(((List<?>) values.get("lore")).stream().map(line -> text(player, line))
                    .collect(Collectors.toList()));
        // Only a real boolean true makes the icon glow; the string "true" does not.
        if (Boolean.TRUE.equals(values.get("glow")))
            meta.addEnchant(EnchantGlow.getGlow(), 1, true);

        item.setItemMeta(meta);
        return item;
    }

    private static String text(Player player, Object text) {
        return Util.color(Util.setPlaceholders(player, String.valueOf(text)));
    }
}
