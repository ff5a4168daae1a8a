// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    // A delay below one tick runs on the next tick.
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        Task scheduled = new Task(task, currentTick + Math.max(1, delay));
        tasks.add(scheduled);
        return scheduled;
    }

    public List<BukkitTask> getPendingTasks() {
        return new ArrayList<>(tasks);
    }

    // Runs the tasks that are due on the next tick.
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.due <= currentTick) {
                tasks.remove(task);
                task.runnable.run();
            }
        }
    }

    private static class Task implements BukkitTask {

        private final Runnable runnable;
        private final long due;

        private Task(Runnable runnable, long due) {
            this.runnable = runnable;
            this.due = due;
        }
    }
}
