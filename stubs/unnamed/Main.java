/*
 * Stand-in game's main (the example): starts the game, which starts the program; joins the
 * stand-in server and logs in; then prints what a person would see of it.
 */
package unnamed;

import java.util.Map;

import org.lantetra.manager.client.IMIPacket;
import org.lantetra.manager.client.MIHandler;
import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.command.AbsMiniCommand;
import org.lantetra.quest.client.util.QuestKeyboard;

import server.GameServer;

public class Main
{
	/** The client's packet classes, to which the stand-in server gives ids 0, 1, 2... */
	public static final String[] PACKETS = {
		"org.lantetra.manager.client.packet.DataAlert",
		"org.lantetra.manager.client.packet.DataLogin",
		"org.lantetra.manager.client.packet.DataMiniCommand",
		"org.lantetra.manager.client.packet.DataChecker",
		"org.lantetra.manager.client.packet.DataNpc",
		"org.lantetra.quest.client.packet.DataQuest",
		"org.lantetra.quest.client.packet.DataQuestKeyboard",
		"org.lantetra.quest.client.packet.DataQuestModScreen",
		"org.lantetra.quest.client.packet.DataQuestRepute",
		"org.lantetra.quest.client.packet.DataQuestScreen",
		"org.lantetra.quest.client.packet.DataQuestNpcState",
		"org.lantetra.quest.client.packet.DataQuestObjAction",
		"org.lantetra.quest.client.packet.DataQuestEventParadise",
		"org.lantetra.quest.client.packet.DataQuestEdit",
		"org.lantetra.quest.client.packet.DataQuestObj",
		"org.lantetra.quest.client.packet.DataQuestRew",
		"org.lantetra.quest.client.packet.DataQuestMecha",
	};

	public static void main(String[] args) throws Exception
	{
		Minecraft mc = new Minecraft(new Session(args.length > 0 ? args[0] : "Steve"));
		mc.startGame();
		System.out.println("Game started; the program's texts: \"" + MITranslate.translate("quest.gui.save") + "\", \"" + MITranslate.translate("quest.gui.delete") + "\"");

		GameServer server = new GameServer();
		for(int i = 0; i < PACKETS.length; i++)
		{
			server.register(PACKETS[i], i);
		}
		mc.joinServer(server);
		System.out.println("Logged in as " + mc.thePlayer.getCommandSenderName() + "; packet ids from the server, and the mini-commands:");
		for(Map.Entry<Integer, Class<? extends IMIPacket>> entry : MIHandler.datas.entrySet())
		{
			System.out.println("  " + entry.getKey() + " = " + entry.getValue().getSimpleName());
		}

		for(int id = 0; id < 8; id++)
		{
			if(AbsMiniCommand.get(id) != null) System.out.println("  command " + id + " = " + AbsMiniCommand.get(id).getClass().getSimpleName());
		}
		System.out.println("Quest book key: " + QuestKeyboard.playerScreenKey);

		PacketBuffer alert = new PacketBuffer();
		GameServer.writeStr(alert, "Welcome");
		GameServer.writeStr(alert, "Your quest book awaits");
		alert.writeInt(340);
		server.send("org.lantetra.manager.client.packet.DataAlert", alert);
		mc.runTick();
		Achievement toast = mc.guiAchievement.shown;
		System.out.println("Toast: [" + Item.getIdFromItem(toast.theItemStack.getItem()) + "] " + toast.title + " - " + toast.description);
	}
}
