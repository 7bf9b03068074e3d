/*
 * Stand-in for the game client (not rebuilt here): it keeps the state the program reads (open
 * screen, world, player, settings, connection) and calls the program's hooks where the patched
 * game does: MIHandler.init at start, the dispatchers on each frame and key press.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIHandler;
import org.lantetra.manager.client.MIPlayerController;
import org.lantetra.manager.client.packet.DataLogin;
import org.lwjgl.input.Keyboard;

import server.GameServer;

public class Minecraft
{
	private static Minecraft theMinecraft;
	public WorldClient theWorld;
	public EntityClientPlayerMP thePlayer;
	public PlayerControllerMP playerController;
	public GuiScreen currentScreen;
	public TextureManager renderEngine = new TextureManager();
	public GameSettings gameSettings = new GameSettings();
	public FontRenderer fontRenderer = new FontRenderer();
	public GuiAchievement guiAchievement = new GuiAchievement(this);
	/** The scaled size of the game window, as screens are laid out. */
	public int displayWidth = 427;
	public int displayHeight = 240;
	public boolean inGameHasFocus;
	private final Session session;
	private NetHandlerPlayClient netHandler;
	private Object serverData;

	public Minecraft(Session session)
	{
		this.session = session;
		theMinecraft = this;
	}

	public static Minecraft getMinecraft()
	{
		return theMinecraft;
	}

	/** Starts the game: the program's start runs once. */
	public void startGame()
	{
		MIHandler.init(this);
	}

	/**
	 * Joins a server: opens the connection, sends the program's login request, then makes the
	 * world and the player through the player controller.
	 */
	public void joinServer(GameServer server)
	{
		netHandler = new NetHandlerPlayClient(this, server);
		serverData = server;
		new DataLogin().send();
		runTick();
		theWorld = new WorldClient();
		playerController = new MIPlayerController(this, netHandler);
		thePlayer = playerController.func_147493_a(theWorld, new StatFileWriter());
		theWorld.spawnEntityInWorld(thePlayer);
	}

	public NetHandlerPlayClient getNetHandler()
	{
		return netHandler;
	}

	public Session getSession()
	{
		return session;
	}

	public boolean isSingleplayer()
	{
		return false;
	}

	public void setServerData(Object serverData)
	{
		this.serverData = serverData;
	}

	/** One game tick and frame: received packets, the player's and world's update, the world's entities, then the screen and overlay. */
	public void runTick()
	{
		if(netHandler != null)
		{
			netHandler.processReceivedPackets();
		}
		if(thePlayer != null)
		{
			thePlayer.onUpdate();
			theWorld.updateEntities();
			RenderManager.instance.livingPlayer = thePlayer;
			for(Entity entity : new ArrayList<Entity>(theWorld.loadedEntityList))
			{
				if(entity != thePlayer)
				{
					RenderManager.instance.renderEntityWithPosYaw(entity, entity.posX - thePlayer.posX, entity.posY - thePlayer.posY, entity.posZ - thePlayer.posZ, entity.rotationYaw, 0f);
				}
			}
		}
		MIHandler.renderWorld();
		if(currentScreen != null)
		{
			currentScreen.drawScreen(0, 0, 0f);
		}
		else
		{
			MIHandler.renderGameOverlay(fontRenderer, displayWidth, displayHeight);
		}
		guiAchievement.updateAchievementWindow();
	}

	public void displayGuiScreen(GuiScreen screen)
	{
		if(currentScreen != null)
		{
			currentScreen.onGuiClosed();
		}
		currentScreen = screen;
		if(screen != null)
		{
			inGameHasFocus = false;
			screen.setWorldAndResolution(this, displayWidth, displayHeight);
		}
	}

	public void setIngameFocus()
	{
		inGameHasFocus = true;
	}

	/** A key press: the open screen gets it, else the game's key hook. */
	public void pressKey(char character, int key)
	{
		if(currentScreen != null)
		{
			currentScreen.handleKeyboardInput(character, key);
		}
		else if(key != Keyboard.KEY_NONE)
		{
			MIHandler.onEventKey(key);
		}
	}

	/** A mouse click at scaled screen coordinates, handed to the open screen. */
	public void clickMouse(int x, int y, int button)
	{
		if(currentScreen != null)
		{
			currentScreen.handleMouseInput(x, y, button);
		}
	}

	/** Particles the game has spawned. */
	public List<Object[]> particles = new ArrayList<Object[]>();

	public void spawnParticle(String name, double x, double y, double z, double vx, double vy, double vz, boolean cloud, float width, float height)
	{
		particles.add(new Object[] {name, x, y, z, vx, vy, vz, cloud, width, height});
	}
}
