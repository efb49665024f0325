// Stand-in for CommandAPI's CommandExecutor.
package dev.jorel.commandapi.executors;

import dev.jorel.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

public interface CommandExecutor {
    void run(CommandSender sender, CommandArguments args) throws WrapperCommandSyntaxException;
}
