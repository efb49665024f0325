// Stand-in for Bukkit's console sender: it prints what it is sent and holds every permission.
package org.bukkit.command;

import java.util.logging.Logger;

public class ConsoleCommandSender implements CommandSender {
    public void sendMessage(String message) {
        Logger.getLogger("").info(message);
    }

    public boolean hasPermission(String permission) {
        return true;
    }

    public String getName() {
        return "CONSOLE";
    }
}
