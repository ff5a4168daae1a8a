package me.obveza.premiumhelp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// The stand-in server with the plug-in from target/classes, as a server would load its jar.
abstract class PluginTest {

    static final String PLUGIN = "target/classes";

    @TempDir
    File folder;
    StandInServer server;
    Player player;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        start(PLUGIN);
    }

    void start(String... args) throws Exception {
        server = new StandInServer(folder, new PrintStream(out, true, "UTF-8"));
        server.start(args);
        player = server.getPlayer();
    }

    // Types the line as the player; returns what the player was shown.
    String type(String line) throws Exception {
        out.reset();
        server.handle(line);
        return out.toString("UTF-8");
    }

    Inventory open() {
        return player.getOpenInventory().getTopInventory();
    }

    String name(int slot) {
        return open().getItem(slot).getItemMeta().getDisplayName();
    }
}
