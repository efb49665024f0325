// Stand-in for Bukkit's BukkitScheduler: async tasks on threads of their own, others at once.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    BukkitTask runTask(Plugin plugin, Runnable task);

    BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);

    class Tasks implements BukkitScheduler {
        private final List<Thread> threads = new ArrayList<>();

        public BukkitTask runTask(Plugin plugin, Runnable task) {
            task.run();
            return new BukkitTask() {};
        }

        public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
            Thread thread = new Thread(task);
            threads.add(thread);
            thread.start();
            return new BukkitTask() {};
        }

        // Waits until every asynchronous task has finished.
        public void await() throws InterruptedException {
            for (Thread thread : threads) thread.join();
        }
    }
}
