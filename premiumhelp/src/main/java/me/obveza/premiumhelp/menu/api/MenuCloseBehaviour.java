/*
 * Callback a Menu runs when its inventory closes, given the menu's stored bypass flag.
 */
package me.obveza.premiumhelp.menu.api;

import org.bukkit.entity.Player;

@FunctionalInterface
public interface MenuCloseBehaviour {
    void onClose(Player player, Menu menu, boolean bypassMenuCloseBehaviour);
}
