/* Stand-in for the game's own player on a server. */
package unnamed;

import java.util.UUID;

public class EntityClientPlayerMP extends EntityPlayer
{
	protected final Minecraft mc;
	public final NetHandlerPlayClient sendQueue;

	/**
	 * statWriter is ignored; the game's player keeps it.
	 */
	public EntityClientPlayerMP(Minecraft mc, World world, Session session, NetHandlerPlayClient netHandler, StatFileWriter statWriter)
	{
		super(world, new GameProfile(UUID.nameUUIDFromBytes(session.getUsername().getBytes()), session.getUsername()));
		this.mc = mc;
		this.sendQueue = netHandler;
	}
}
