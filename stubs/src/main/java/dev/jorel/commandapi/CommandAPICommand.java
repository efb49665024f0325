// Stand-in for CommandAPI's command tree: words pick subcommands, then the arguments are parsed.
package dev.jorel.commandapi;

import dev.jorel.commandapi.arguments.Argument;
import dev.jorel.commandapi.exceptions.WrapperCommandSyntaxException;
import dev.jorel.commandapi.executors.*;

import java.util.*;
import java.util.function.Predicate;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class CommandAPICommand {
    private final String name;
    private final List<CommandAPICommand> subcommands = new ArrayList<>();
    private final List<Argument> arguments = new ArrayList<>();
    private int required;
    private String permission;
    private Predicate<CommandSender> requirement = sender -> true;
    private CommandExecutor executor;

    public CommandAPICommand(String name) {
        this.name = name;
    }

    public CommandAPICommand withSubcommand(CommandAPICommand subcommand) {
        subcommands.add(subcommand);
        return this;
    }

    public CommandAPICommand withArguments(Argument... arguments) {
        this.arguments.addAll(List.of(arguments));
        required = this.arguments.size();
        return this;
    }

    public CommandAPICommand withOptionalArguments(Argument... arguments) {
        this.arguments.addAll(List.of(arguments));
        return this;
    }

    public CommandAPICommand withPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public CommandAPICommand withRequirement(Predicate<CommandSender> requirement) {
        this.requirement = requirement;
        return this;
    }

    public CommandAPICommand executes(CommandExecutor executor) {
        this.executor = executor;
        return this;
    }

    public void register() {
        Bukkit.getServer().commands.put(name, this::run);
    }

    private void run(CommandSender sender, List<String> words) {
        for (CommandAPICommand subcommand : subcommands) {
            if (!words.isEmpty() && subcommand.name.equals(words.get(0))) {
                subcommand.run(sender, words.subList(1, words.size()));
                return;
            }
        }
        // Failing these checks prints a No permission line, whereas CommandAPI hides the command
        // from such senders.
        if (permission != null && !sender.hasPermission(permission) || !requirement.test(sender)) {
            sender.sendMessage("§cNo permission.");
            return;
        }
        if (executor == null || words.size() < required || words.size() > arguments.size()) {
            sender.sendMessage("§cUnknown or incomplete command.");
            return;
        }
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < words.size(); i++) {
            Object value = arguments.get(i).parse(words.get(i));
            if (value == null) {
                sender.sendMessage("§cInvalid " + arguments.get(i).name + ": " + words.get(i));
                return;
            }
            values.put(arguments.get(i).name, value);
        }
        try {
            executor.run(sender, new CommandArguments(values));
        } catch (WrapperCommandSyntaxException e) {
            sender.sendMessage(e.getMessage());
        }
    }
}
