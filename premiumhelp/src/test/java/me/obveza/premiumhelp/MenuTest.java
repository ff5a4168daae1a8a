/*
 * Plays through the main menu and its sections on a StandInServer. /help opens a 27-slot menu, and
 * items with a section open it. Section items either run a command or return to the main menu.
 * Closing a section reopens the main menu a tick later, and every click in a menu is cancelled.
 * ConfigUtils.getInventorySize is checked with worked sizes.
 */
package me.obveza.premiumhelp;

import me.obveza.premiumhelp.util.ConfigUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MenuTest extends PluginTest {

    @Test
    void helpOpensTheMainMenu() throws Exception {
        assertTrue(type("/help").startsWith("[sound] BLOCK_CHEST_OPEN\n[open] §8Help for %player_name%\n"));
        assertEquals(27, open().getSize());
        assertEquals("§aCommands", name(11));
        assertEquals("§e%player_name%", name(13));
        assertEquals(Material.STAINED_GLASS_PANE, open().getItem(26).getType());
    }

    @Test
    void onlyTheBareHelpCommandsAreTaken() throws Exception {
        // An alias typed in upper case must also open the main menu, while /help with an argument
        // gets the server's unknown-command reply.
        assertTrue(type("/ETUTORIAL").contains("[open] §8Help for"));
        type("close");
        assertEquals("[message] Unknown command. Type \"/help\" for help.\n", type("/help 2"));
    }

    @Test
    void aMainMenuItemOpensItsSectionInKeyOrder() throws Exception {
        type("/help");
        // Clicking slot 13 shows nothing, since a main menu item with no section of its name gets
        // an empty action.
        assertEquals("", type("click 13"));

        assertTrue(type("click 11").startsWith("[close] §8Help for %player_name%\n[sound] UI_BUTTON_CLICK\n"
                + "[open] §8Commands\n"));
        assertEquals(9, open().getSize());
        assertEquals("§a/msg <player> <message>", name(0));
        assertEquals("§a/premiumhelp Rules", name(1));
        assertEquals(Material.STAINED_GLASS_PANE, open().getItem(2).getType());
    }

    @Test
    void aSectionItemWithACommandClosesWithoutReopeningAndRunsIt() throws Exception {
        type("/help");
        type("click 11");
        assertEquals("", type("click 0"));

        String shown = type("click 1");
        assertTrue(shown.startsWith("[close] §8Commands\n[sound] BLOCK_CHEST_OPEN\n[open] §8Rules\n"));
        assertFalse(shown.contains("ENTITY_ITEM_PICKUP"));
        assertFalse(shown.contains("Help for"));
    }

    @Test
    void closingASectionReopensTheMainMenuATickLater() throws Exception {
        type("/help");
        type("click 11");
        assertTrue(type("click 8").contains("[sound] ENTITY_ITEM_PICKUP\n[open] §8Help for"));

        type("click 11");
        // closeInventory is called directly rather than through type, so no tick runs until the
        // scheduler is ticked by hand. That is why out is cleared here first.
        out.reset();
        player.closeInventory();
        assertNull(open());
        Bukkit.getScheduler().tick();
        assertTrue(out.toString("UTF-8").startsWith("[close] §8Commands\n[sound] ENTITY_ITEM_PICKUP\n"
                + "[open] §8Help for"));
    }

    @Test
    void clicksInAMenuAreCancelledAlsoOutsideItsSlots() throws Exception {
        type("/help");
        // Raw slot 40 lies past the 27 menu slots, yet the click is still cancelled.
        InventoryClickEvent click = new InventoryClickEvent(player, open(), 40, ClickType.RIGHT);
        Bukkit.getPluginManager().callEvent(click);
        assertTrue(click.isCancelled());
    }

    @Test
    void sectionsGetTheRowsTheirItemsNeed() {
        ConfigUtils config = ConfigUtils.getInstance();
        assertEquals(9, config.getInventorySize(-1));
        assertEquals(0, config.getInventorySize(0));
        // 10 items need 2 rows, or 18 slots, and 50 items need 6 rows, or 54 slots.
        assertEquals(18, config.getInventorySize(10));
        assertEquals(54, config.getInventorySize(50));
    }
}
