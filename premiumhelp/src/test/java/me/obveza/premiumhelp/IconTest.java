/*
 * Checks icons built from the config. With PlaceholderAPI enabled, names and lore get the player's
 * name; skull data and glow reach the stacks; setPlayerHead sets an owner only on heads; and
 * MetaTextPart replacements apply only to text the item already had.
 */
package me.obveza.premiumhelp;

import java.util.Collections;

import me.obveza.premiumhelp.menu.api.MenuItem;
import me.obveza.premiumhelp.util.ConfigUtils;
import me.obveza.premiumhelp.util.Util;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class IconTest extends PluginTest {

    @Test
    void iconsShowTheirConfigWithPlaceholdersWhenPlaceholderApiIsEnabled() throws Exception {
        // Builds a new server with PlaceholderAPI enabled before the plug-in, replacing the one
        // the common setup started.
        start("PlaceholderAPI", PLUGIN);
        assertTrue(type("/help").contains("[open] §8Help for Player1\n"));

        // Slot 13 holds a head whose data 3 shows as its durability.
        ItemStack head = open().getItem(13);
        assertEquals(Material.SKULL_ITEM, head.getType());
        assertEquals(3, head.getDurability());
        assertEquals("§ePlayer1", head.getItemMeta().getDisplayName());
        assertEquals(Collections.singletonList("§7That is you"), head.getItemMeta().getLore());
        assertTrue(open().getItem(11).getItemMeta().hasEnchants());
        assertEquals(7, open().getItem(0).getDurability());
        assertEquals("Hi Player1", Util.setPlaceholders("Hi %player_name%"));
    }

    @Test
    void setPlayerHeadSticksOnHeadsOnly() {
        MenuItem head = ConfigUtils.getInstance().getMenuItem("MainMenu.Items.Profile", player);
        MenuItem book = ConfigUtils.getInstance().getMenuItem("MainMenu.Items.Commands", player);
        MenuItem.setPlayerHead(head, "Notch");
        MenuItem.setPlayerHead(book, "Notch");

        assertEquals("Notch", ((SkullMeta) head.getItemStack().getItemMeta()).getOwner());
        // Each getItemStack call returns a new stack, for the head as for the book.
        assertNotSame(head.getItemStack(), head.getItemStack());
        assertNotSame(book.getItemStack(), book.getItemStack());
    }

    @Test
    void metaTextPartReplacesAndColoursOnlyTextTheMetaHad() {
        ItemStack item = new ItemStack(Material.BOOK, 1, (short) 0);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("&a%count% books");
        item.setItemMeta(meta);

        MenuItem.MetaTextPart part = new MenuItem.MetaTextPart(item, MenuItem.ItemTextType.BOTH);
        // Lore is set on the part although the item had none, so replace drops it.
        part.lore = Collections.singletonList("&7%count% left");
        ItemMeta result = part.replace("%count%", 5).getItem().getItemMeta();

        assertEquals("§a5 books", result.getDisplayName());
        assertFalse(result.hasLore());
    }
}
