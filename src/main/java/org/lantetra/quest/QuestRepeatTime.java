/*
 * Delays resetting players' quest states until the quest's repeat time has passed. Pending states
 * wait in a TreeMap keyed by due time in milliseconds, and start keeps one Bukkit task, tracked by
 * id, for only the earliest entry.
 */
package org.lantetra.quest;

import java.util.TreeMap;

import org.bukkit.Bukkit;

public class QuestRepeatTime implements Runnable {

	private TreeMap<Long, Quest.StateQuestPlayer> list = new TreeMap<Long, Quest.StateQuestPlayer>();
	private int id = 0;
	private Quest quest;

	public QuestRepeatTime(Quest quest){
		this.quest = quest;
	}

	@Override
	public void run() {
		Quest.StateQuestPlayer sqp = list.firstEntry().getValue();
		if (sqp.isTerminate() || sqp.isBeginning()) {
			sqp.decline();
		}
		this.list.remove(list.firstKey());
		this.start();
	}

	public void start(){
		this.stop();
		if(!this.list.isEmpty()){
			long currentTime = System.currentTimeMillis();
			if (this.list.firstKey() < currentTime) {
				// Overdue entries run at once, and run calls start again, so all expired entries
				// drain in one pass.
				this.run();
			} else {
				// milliseconds to server ticks (20 per second)
				this.id = Bukkit.getScheduler().scheduleSyncDelayedTask(Plugin.it, this, (this.list.firstKey() - currentTime) / 1000 * 20);
			}
		}
	}

	public void stop(){
		if(this.id != 0){
			Bukkit.getScheduler().cancelTask(this.id);
		}
		this.id = 0;
	}

	public void add(Quest.StateQuestPlayer sqp){
		this.add(System.currentTimeMillis() + quest.repeateTime, sqp);
	}

	public void add(long time, Quest.StateQuestPlayer sqp){
		if(quest.repeateTime != 0L){
			this.stop();
			// Bumping the key by 1 ms keeps two states due at the same moment from overwriting
			// each other.
			while(this.list.containsKey(time)){
				time++;
			}
			this.list.put(time, sqp);
			this.start();
		} else {
			this.remove();
		}
	}

	public void remove() {
		this.stop();
		this.list.clear();
	}
}
