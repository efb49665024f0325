// Stand-in for CommandAPI's Bukkit platform.
package dev.jorel.commandapi;

import dev.jorel.commandapi.exceptions.WrapperCommandSyntaxException;

import net.kyori.adventure.text.*;

public class CommandAPIBukkit {
    public static WrapperCommandSyntaxException failWithAdventureComponent(Component message) {
        // Unlike CommandAPI, keeps only TextComponent content.
        return new WrapperCommandSyntaxException(((TextComponent) message).content());
    }
}
