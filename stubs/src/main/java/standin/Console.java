// Stand-in server console: the server folder is the argument.
package standin;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Console {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%1$tT %4$s]: %5$s%6$s%n");
        Server server = new Server(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.trim().split(" +");
            Player player = words.length > 1 ? Bukkit.getPlayer(words[1]) : null;
            try {
                // Lines starting with join, op, as, use, put, close, craft or inv act on players
                // directly, so a command of those names never reaches dispatchCommand, unlike a
                // server console, which dispatches them as commands.
                switch (words[0]) {
                    case "join" -> server.join(words[1], words.length > 2 ? UUID.fromString(words[2]) : null);
                    case "op" -> player.setOp(true);
                    case "as" -> server.dispatchCommand(player, line.trim().split(" +", 3)[2]);
                    case "use" -> Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItemInMainHand()));
                    case "put" -> player.getOpenInventory().setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3]), words.length > 4 ? Integer.parseInt(words[4]) : 1));
                    case "close" -> player.closeInventory();
                    case "craft" -> server.craft(player, Arrays.stream(words, 2, 11).map(Material::valueOf).toArray(Material[]::new));
                    case "inv" -> System.out.println(player.getInventory() + "\nopen: " + player.getOpenInventory());
                    default -> server.dispatchCommand(server.getConsoleSender(), line);
                }
            } catch (RuntimeException e) {
                System.out.println("Can't do that: " + e);
            }
        }
        server.stop();
    }
}
