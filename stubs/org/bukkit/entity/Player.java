/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
