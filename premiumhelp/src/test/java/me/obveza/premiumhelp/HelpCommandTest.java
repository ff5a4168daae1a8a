/*
 * Drives /premiumhelp on a StandInServer. reload must pick up edits made to the plug-in's files in
 * its data folder, a configured section must open alone with its open and close sounds, and
 * unknown or missing arguments must get the usage.
 */
package me.obveza.premiumhelp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HelpCommandTest extends PluginTest {

    @Test
    void reloadReadsTheEditedFiles() throws Exception {
        edit("messages.yml", "The configuration was reloaded.", "Done.");
        edit("config.yml", "Help for", "Menu of");
        // Emptying the open sound lets the /help output start with the menu title, which the check
        // below relies on.
        edit("config.yml", "mainMenuOpen: BLOCK_CHEST_OPEN", "mainMenuOpen: ''");

        assertEquals("[message] §8[§6Help§8] §aDone.\n", type("/premiumhelp reload"));
        // The placeholder stays as typed because PlaceholderAPI is not enabled in this setup.
        assertTrue(type("/help").startsWith("[open] §8Menu of %player_name%\n"));
    }

    @Test
    void aSectionOpensOnItsOwn() throws Exception {
        assertTrue(type("/premiumhelp Rules").startsWith("[sound] BLOCK_CHEST_OPEN\n[open] §8Rules\n"));
        assertEquals("", type("click 5"));
        assertEquals("[close] §8Rules\n[sound] BLOCK_CHEST_CLOSE\n", type("close"));
        assertNull(open());
    }

    @Test
    void anythingElseGetsTheUsage() throws Exception {
        assertEquals("[message] /premiumhelp <reload|section>\n", type("/premiumhelp nosuch"));
        assertEquals("[message] /premiumhelp <reload|section>\n", type("/premiumhelp"));
    }

    /**
     * Replaces literal text in a file under plugins/PremiumHelp. Text that is not found leaves the
     * file as it was, without failing.
     */
    private void edit(String file, String from, String to) throws Exception {
        Path path = new File(folder, "plugins/PremiumHelp/" + file).toPath();
        String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        Files.write(path, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }
}
