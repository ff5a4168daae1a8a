/*
 * Holds one menu entry: the click callback, a factory that builds its item stack for the owning
 * player, the slot and the menu it is attached to. Clicks are routed to the MenuAction, and the
 * displayed stack is rebuilt from the OwnedItemStack factory on each getItemStack call.
 * MetaTextPart is a helper that captures an item's display name and lore, lets placeholders be
 * replaced and coloured, then writes the chosen text back into the item's meta.
 * UnclickableMenuItem is an entry whose action does nothing.
 */
package me.obveza.premiumhelp.menu.api;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import me.obveza.premiumhelp.util.Util;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class MenuItem {

    private Menu menu;
    private int slot;
    private MenuAction menuAction;
    private OwnedItemStack itemStack;
    private Player player;

    /**
     * The slot is not set here and stays 0 until setSlot is called.
     */
    public MenuItem(MenuAction action, OwnedItemStack stack, Player ownedPlayer) {
        this.menuAction = action;
        this.itemStack = stack;
        this.player = ownedPlayer;
    }

    protected void addToMenu(Menu menu) {
        this.menu = menu;
    }

    /**
     * Clears the link only when the given menu is the current one, so detaching from an older menu
     * does not drop a newer attachment.
     */
    protected void removeFromMenu(Menu menu) {
        if (this.menu == menu)
            this.menu = null;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Menu getMenu() {
        return menu;
    }

    public int getSlot() {
        return slot;
    }

    public void setMenuAction(MenuAction action) {
        this.menuAction = action;
    }

    public void setItemStack(OwnedItemStack stack) {
        this.itemStack = stack;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    /**
     * Passes the clicking player, whereas the single-argument overload below passes the owning
     * player instead.
     */
    public void onClick(Player player, InventoryClickType clickType) {
        menuAction.onAction(player, clickType);
    }

    public void onClick(InventoryClickType clickType) {
        menuAction.onAction(player, clickType);

    }

    public ItemStack getItemStack() {
        return itemStack.getItemStack(player);
    }

    public enum ItemTextType {
        DISPLAY_NAME, LORE, BOTH
    }

    public static MenuItem setPlayerHead(MenuItem item, String playerName) {
        if (item == null)
            return item;

        // SKULL_ITEM with durability 3 is the player-head variant; other skull types and other
        // materials are returned unchanged.
        if (item.getItemStack().getType() == Material.SKULL_ITEM && item.getItemStack().getDurability() == 3) {

            ItemStack stack = item.getItemStack();

            if (!stack.hasItemMeta())
                return item;

            ItemMeta meta = stack.getItemMeta();
            ((SkullMeta) meta).setOwner(playerName);

            stack.setItemMeta(meta);
            // The factory is replaced by one that returns a clone of the edited head on every
            // call, ignoring its player argument, so the owner persists across later getItemStack
            // calls.
            item.setItemStack(player -> stack.clone());

            return item;
        }
        return item;
    }

    public static class MetaTextPart {

        public String displayName = null;
        public ItemStack baseItem;
        public ItemTextType type;
        public List<String> lore = null;
        public Optional<ItemMeta> meta = Optional.empty();

        public MetaTextPart(ItemStack baseItem, ItemTextType type) {
            this.baseItem = baseItem;
            this.type = type;
            loadMeta();
        }

        /**
         * Fields are filled only while still null, so text set or replaced earlier is not
         * overwritten if this runs again.
         */
        public void loadMeta() {
            if (baseItem == null || !baseItem.hasItemMeta())
                return;

            ItemMeta meta = baseItem.getItemMeta();

            if (meta.hasDisplayName() && displayName == null)
                this.displayName = meta.getDisplayName();

            if (meta.hasLore() && lore == null)
                this.lore = meta.getLore();

            this.meta = Optional.of(meta);

        }

        /**
         * Example: displayName "&aHi %p%" with replace("%p%", "Steve") becomes "&aHi Steve" and is
         * then passed through Util.color; lore lines get the same treatment. Returns this so calls
         * can be chained.
         */
        public MetaTextPart replace(Object placeholder, Object value) {

            if (displayName != null) {
                displayName = displayName.replace(placeholder.toString(), value.toString());
                displayName = Util.color(displayName);
            }

            if (lore != null) {
                lore = lore.stream().map(line -> line.replace(placeholder.toString(), value.toString()))
                        .map(Util::color)
                        .collect(Collectors.toList());
            }

            return this;
        }

        public String getDisplayName() {
            return displayName;
        }

        public List<String> getLore() {
            return lore;
        }



        /**
         * Writes only when the meta already has a display name and one was captured, so an item
         * without a name never gains one here.
         */
        public void setDisplayName(ItemMeta meta) {
            if (!meta.hasDisplayName() || displayName == null)
                return;

            meta.setDisplayName(this.displayName);
        }

        public void setLore(ItemMeta meta) {
            if (!meta.hasLore() || lore == null)
                return;

            meta.setLore(lore);
        }

        public void setBaseItem(ItemStack item) {
            this.baseItem = item;
        }

        /**
         * Requires the captured meta to be SkullMeta; a plain ItemMeta would fail the cast.
         */
        public void setOwner(String owner) {
            meta.ifPresent(meta -> ((SkullMeta) meta).setOwner(owner));
        }

        public ItemStack getItem() {
            // Without captured meta the base item is returned as is, which may be null.
            if (!this.meta.isPresent())
                return baseItem;
            ItemMeta meta = this.meta.get();
            switch (type) {
                case DISPLAY_NAME:
                    setDisplayName(meta);
                    break;
                case LORE:
                    setLore(meta);
                    break;
                // Any other type falls through to BOTH, writing name and lore.
                default:
                case BOTH:
                    setDisplayName(meta);
                    setLore(meta);
                    break;
            }
            // Mutates and returns the base item itself rather than a copy.
            baseItem.setItemMeta(meta);
            return baseItem;
        }
    }

    @FunctionalInterface
    public interface MenuAction {
        void onAction(Player player, InventoryClickType clickType);
    }

    @FunctionalInterface
    public interface OwnedItemStack {
        ItemStack getItemStack(Player player);
    }

    public static class UnclickableMenuItem extends MenuItem {
        public UnclickableMenuItem(OwnedItemStack stack, Player player) {
            super((clickPlayer, clickType) -> {}, stack, player);
        }
    }
}
