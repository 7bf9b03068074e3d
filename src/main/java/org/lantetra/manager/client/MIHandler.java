/*
 * Static hub of the client mod. init must run first: it stores the game instance and registers
 * packet 197 and the login data class. It installs the translator and registers one QuestHandler
 * in all six handler lists, then adds the commands, NPC manager, NPC renderer, mechanism
 * categories and mechanism types. After that, preLogin, recieveLogin, the render methods and
 * onEventKey each forward to every handler in their list, in insertion order. screen holds the one
 * open MIScreen, and datas maps data ids to the classes that newdata instantiates.
 */
package org.lantetra.manager.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.command.AbsMiniCommand;
import org.lantetra.manager.client.command.CmdParticle;
import org.lantetra.manager.client.packet.DataLogin;
import org.lantetra.manager.client.packet.Packet197Generic;
import org.lantetra.quest.client.command.CmdChunkPosition;
import org.lantetra.quest.client.command.CmdQuestManager;
import org.lantetra.quest.client.mecha.*;
import org.lantetra.quest.client.util.QuestHandler;
import org.lantetra.quest.client.util.QuestNpcManager;

import unnamed.EntityLivingBase;
import unnamed.FontRenderer;
import unnamed.Minecraft;
import unnamed.Packet;
import unnamed.RenderManager;
import unnamed.StringTranslate;
import unnamed.Tessellator;

public class MIHandler
{
	public static Minecraft mc;
	public static MIScreen screen;
	public static MINetHandler netClient;
	/**
	 * ArrayLists keep insertion order and accept the same handler twice, in which case it is
	 * called twice; remove drops only its first occurrence.
	 */
	private static List<IMIHandler> preLogin = new ArrayList<IMIHandler>();
	private static List<IMIHandler> login = new ArrayList<IMIHandler>();
	private static List<IMIHandler> renderingOtherPlayer = new ArrayList<IMIHandler>();
	private static List<IMIHandler> renderingNpc = new ArrayList<IMIHandler>();
	private static List<IMIHandler> renderingOverlay = new ArrayList<IMIHandler>();
	private static List<IMIHandler> eventKey = new ArrayList<IMIHandler>();
	public static Map<Integer, Class<? extends IMIPacket>> datas = new HashMap<Integer, Class<? extends IMIPacket>>();
	public static String world = "";
	
	public static void init(Minecraft minecraft)
	{
		mc = minecraft;
		// mc and netClient start null, so log and every method that reads mc need init to have run
		// first.
		netClient = MINetHandler.data;
		Packet.addIdClassMapping(197, Packet197Generic.class);
		// The login reply must be readable before the server's id table is known.
		datas.put(1, DataLogin.class);
		
		// Adds the bundled English translations to the game's translator
		StringTranslate.instance = new MITranslate();
		StringTranslate.instance.reload();
		
		IMIHandler quest = new QuestHandler();
		addPreLogin(quest);
		addLogin(quest);
		addRenderOtherPlayer(quest);
		addRenderNpc(quest);
		addRenderOverlay(quest);
		addEventKey(quest);
		// The handler is initialised only after it has been placed in every list.
		quest.init();
		CmdQuestManager.init();
		AbsMiniCommand.add(new CmdParticle());
		AbsMiniCommand.add(new CmdChunkPosition());
		MINpcManager.instance = new QuestNpcManager();
		MIRenderNpc renderNpc = new MIRenderNpc();
		renderNpc.setRenderManager(RenderManager.instance);
		// From here on, MIEntityNpc instances are drawn by MIRenderNpc.
		RenderManager.instance.entityRenderMap.put(MIEntityNpc.class, renderNpc);
		MechaCat.add(new MechaCat(MechaCat.STARTER, "quest.mecha.starter"));
		MechaCat.add(new MechaCat(MechaCat.TRIGGER, "quest.mecha.trigger"));
		MechaCat.add(new MechaCat(MechaCat.ACTION, "quest.mecha.action"));
		MechaCat.add(new MechaCat(MechaCat.TOOLS, "quest.mecha.tools"));
		// Each mechanism class under its own type
		for(Mechanism m : new Mechanism[] {new StarterBox(), new StarterSkill(), new StarterLevel(), new StarterTier(), new TriggerInventory(), new TriggerDay(), new TriggerDamage(),
				new ActionPopEntity(), new ActionInventory(), new ActionCommand(), new ActionEffect(), new ActionChest(), new ActionReputation(),
				new ActionQuestBook(), new ActionSkill(), new ToolRandomMecha(), new ToolBox(), new ToolSelector(), new TriggerUseItem(),
				new StarterQuest(), new StarterEvent(), new TriggerLocation(), new ActionTeleport(), new TriggerTimer(), new ActionBuildBlock(),
				new TriggerEventBlock(), new TriggerKill(), new ActionQuest(), new ActionSendClan()})
			Mechanism.add(m.getType(), m.getClass());
	}
	
	public static void open(MIScreen miscreen)
	{
		// Focus goes back to the game before the new screen is stored; only one screen is held,
		// and it replaces any earlier one.
		mc.setIngameFocus();
		screen = miscreen;
	}
	
	public static void close()
	{
		screen = null;
	}
	
	public static IMIPacket newdata(int data)
	{
		// For example, newdata(1) builds a new DataLogin. An unknown id gives null, and so does a
		// class that cannot be instantiated by its no-argument constructor, because both
		// exceptions are swallowed; callers must check for null.
		Class<? extends IMIPacket> clazz = datas.get(data);
		if(clazz!=null)
		{
			try
			{
				return clazz.newInstance();
			}
			catch (InstantiationException e)
			{
			}
			catch (IllegalAccessException e)
			{
			}
		}
		return null;
	}
	
	public static void addPreLogin(IMIHandler preLogin)
	{
		MIHandler.preLogin.add(preLogin);
	}
	
	public static void removePreLogin(IMIHandler preLogin)
	{
		MIHandler.preLogin.remove(preLogin);
	}
	
	public static void addLogin(IMIHandler login)
	{
		MIHandler.login.add(login);
	}
	
	public static void removeLogin(IMIHandler login)
	{
		MIHandler.login.remove(login);
	}
	
	public static void addRenderOtherPlayer(IMIHandler instance)
	{
		MIHandler.renderingOtherPlayer.add(instance);
	}
	
	public static void removeRenderOtherPlayer(IMIHandler instance)
	{
		MIHandler.renderingOtherPlayer.remove(instance);
	}
	
	public static void addRenderNpc(IMIHandler instance)
	{
		MIHandler.renderingNpc.add(instance);
	}
	
	public static void removeRenderNpc(IMIHandler instance)
	{
		MIHandler.renderingNpc.remove(instance);
	}
	
	public static void addRenderOverlay(IMIHandler instance)
	{
		MIHandler.renderingOverlay.add(instance);
	}
	
	public static void removeRendeOverlay(IMIHandler instance)
	{
		MIHandler.renderingOverlay.remove(instance);
	}
	
	public static void addEventKey(IMIHandler instance)
	{
		MIHandler.eventKey.add(instance);
	}
	
	public static void removeEventKey(IMIHandler instance)
	{
		MIHandler.eventKey.remove(instance);
	}
	
	public static void addTranslate(String path)
	{
		MITranslate.addTranslate(path);
	}
	
	public static void removeTranslate(String path)
	{
		MITranslate.removeTranslate(path);
	}
	
	public static void preLogin()
	{
		// Server data, world and player are cleared before the handlers run, so the handlers see
		// no state left over from the previous session.
		mc.setServerData(null);
		mc.theWorld = null;
		mc.thePlayer = null;
		for(IMIHandler handler : preLogin)
		{
			handler.recievePreLogin();
		}
	}
	
	public static void recieveLogin()
	{
		for(IMIHandler handler : login)
		{
			handler.recieveLogin();
		}
	}
	
	public static void renderOtherPlayer(RenderManager manager, MIEntityOtherPlayer player, double x, double y, double z, float f)
	{
		for(IMIHandler handler : renderingOtherPlayer)
		{
			handler.renderOtherPlayer(manager, player, x, y, z, f);
		}
	}
	
	public static void renderNpc(RenderManager manager, MIEntityNpc npc, double x, double y, double z)
	{
		for(IMIHandler handler : renderingNpc)
		{
			handler.renderNpc(manager, npc, x, y, z);
		}
	}
	
	public static void renderGameOverlay(FontRenderer font, int width, int height)
	{
		for(IMIHandler handler : renderingOverlay)
		{
			handler.renderGameOverlay(font, width, height);
		}
	}
	
	public static void onEventKey(int key)
	{
		for(IMIHandler handler : eventKey)
		{
			handler.onEventKey(key);
		}
	}
	
	public static void log(String log)
	{
		netClient.log(log);
	}
	
	// Draws the NPC's icon as a quad turned towards the player
	public static void renderLiving(RenderManager manager, EntityLivingBase livingBase, double x, double y, double z)
	{
		// Only NPCs that have an icon are drawn; every other living entity is ignored here.
		if(livingBase instanceof MIEntityNpc && ((MIEntityNpc) livingBase).icon != null)
		{
			MIEntityNpc npc = (MIEntityNpc) livingBase;
			GL11.glPushMatrix();
			Minecraft.getMinecraft().renderEngine.bindTexture(npc.icon.getResourceLocation());
			Tessellator tess = Tessellator.instance;
			tess.startDrawingQuads();
			tess.setColorOpaque_F(1, 1, 1);
			tess.setBrightness(Short.MAX_VALUE);
			float w = 1f;
			float h = 1f;
			// The quad is centred at half the NPC's height. For a height of 1.8 it sits at y + 0.9
			// and spans y + 0.4 to y + 1.4.
			GL11.glTranslated(x, y+(npc.height/2f), z);
			// Rotating by the negative player yaw, then by the player pitch, turns the quad's face
			// towards the camera.
			GL11.glRotatef(-mc.thePlayer.rotationYaw, 0f, 1f, 0f);
			GL11.glRotatef(mc.thePlayer.rotationPitch, 1f, 0f, 0f);
			
			tess.addVertexWithUV(-w/2f, -h/2f, 0, 0, 0);
			tess.addVertexWithUV(w/2f, -h/2f, 0, 1, 0);
			tess.addVertexWithUV(w/2f, h/2f, 0, 1, 1);
			tess.addVertexWithUV(-w/2f, h/2f, 0, 0, 1);
			
			tess.draw();
			
			
			
			GL11.glPopMatrix();
		}
	}
	
	public static void renderWorld()
	{
		// Without a player there is no world to read the dimension id from, so nothing is sent.
		if(mc.thePlayer!=null)
		{
			MINetHandler.data.setLocationWorld(mc.thePlayer.worldObj.provider.dimensionId);
		}
	}
}
