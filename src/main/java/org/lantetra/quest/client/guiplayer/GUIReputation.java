/*
 * Lists reputations and shows the selected one's name, description and points. With `edit` on, it
 * lets them be edited, created and deleted by sending packets. `load()` reads the entry at
 * `selectIndex` through `Reputation.get` and switches fields between read-only and editable by the
 * `edit` flag. Create builds a blank entry and raises `create`, so the next Save sends a create
 * rather than an update. Save copies the name and description into the entry before sending.
 */
package org.lantetra.quest.client.guiplayer;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIImage;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.quest.client.Reputation;
import org.lantetra.quest.client.packet.DataQuestRepute;

public class GUIReputation extends MIGui
{
    private MILabel lTitle;
    public MIPageList pageRepute;
    private MITextField tName;
    private MITextField tDescriptive;
    private MILabel lPoints;
    private MITextField tPoints;
    private MILabel lParam;
    private MITextField tParam;

    private MIButton bSave;
    private MIButton bCreate;
    private MIButton bDel;

    private MIImage iBack;

    /**
     * Read only in `load()`, so changing it takes effect on the next load.
     */
    public boolean edit = false;
    /**
     * Starts at -1, before any list selection; when `Reputation.get` returns null the fields keep
     * their previous text.
     */
    public int selectIndex = -1;

    private Reputation rep;
    /**
     * Set by Create and cleared by `load()`, so picking a list entry before saving turns the
     * pending creation back into an ordinary save target.
     */
    private boolean create = false;

    public GUIReputation(final MIScreen screen) {
        super(screen);
        this.lTitle = new MILabel(MITranslate.translate("quest.guiplayer.titlereputation"), 55, 30);
        this.pageRepute = new MIPageList(6, 8, 52, 150, 20);
        this.tName = new MITextField("", 180, 35, 130, 20);
        this.tDescriptive = new MITextField("", 180, 60, 225, 90);
        this.lPoints = new MILabel(MITranslate.translate("quest.gui.points"), 180, 170);
        this.tPoints = new MITextField("", 220, 165, 50, 20);
        this.lParam = new MILabel(MITranslate.translate("quest.gui.param"), 330, 170);
        this.tParam = new MITextField("", 370, 165, 30, 20);
        this.bSave = new MIButton(MITranslate.translate("quest.gui.save"), 20, 215, 80, 20);
        this.bCreate = new MIButton(MITranslate.translate("quest.gui.create"), 120, 215, 80, 20);
        this.bDel = new MIButton(MITranslate.translate("quest.gui.delete"), 220, 215, 80, 20);
        this.tName.setMaxStringLength(30);
        this.tName.setEnabledW(false);
        this.tName.setDisableDraw(false);
        this.tDescriptive.setMaxStringLength(1024);
        this.tDescriptive.setMultiLine(true);
        this.tDescriptive.setEnabledW(false);
        this.tDescriptive.setDisableDraw(true);
        this.lPoints.setColor(0);
        this.tPoints.setEnabledW(false);
        // The parameter label and field start hidden and stay disabled; only their text is
        // updated.
        this.lParam.setVisibleW(false);
        this.lParam.setColor(0);
        this.tParam.setVisibleW(false);
        this.tParam.setEnabledW(false);
        this.iBack = new MIImage("miniquest/textures/Reputation.png", 165, 20, 0, 0, 257, 178);

        this.pageRepute.setBackGround(true);
        this.pageRepute.setExtendNavAuto(true);
        this.addWidgets(new MIWidget[] { this.iBack, this.lTitle, this.pageRepute, this.tName,
                this.tDescriptive, this.lPoints, this.tPoints, this.lParam, this.tParam,
                this.bSave, this.bCreate, this.bDel });
    }

    @Override
    public void load() {
        this.create = false;
        this.rep = Reputation.get(this.selectIndex);
        if (this.rep != null) {
            // Keeps the list highlight in step with `selectIndex`, including when `load()` is
            // called from outside.
            this.pageRepute.setSelect(this.selectIndex);
            this.tName.setText(this.rep.name);
            this.tDescriptive.setText(this.rep.descriptive);
            this.tPoints.setText("" + this.rep.points);
            this.tParam.setText("" + this.rep.param);
        }
        if (this.edit) {
            this.tName.setEnabledW(true);
            this.tName.setDisableDraw(true);
            this.tDescriptive.setEnabledW(true);
            this.tDescriptive.setDisableDraw(false);
            // Light text on the drawn field box in edit mode; read-only mode uses black on the
            // background image.
            this.tDescriptive.setColor(0xe0e0e0);

            this.bSave.setVisibleW(true);
            this.bCreate.setVisibleW(true);
            this.bDel.setVisibleW(true);
        } else {
            this.tName.setEnabledW(false);
            this.tName.setDisableDraw(false);
            this.tName.setColor(0);
            this.tDescriptive.setEnabledW(false);
            this.tDescriptive.setDisableDraw(true);
            this.tDescriptive.setColor(0);

            this.bSave.setVisibleW(false);
            this.bCreate.setVisibleW(false);
            this.bDel.setVisibleW(false);
        }
    }

    @Override
    public void save() {
        if (this.rep != null) {
            this.rep.name = this.tName.getText();
            this.rep.descriptive = this.tDescriptive.getText();
        }
    }

    @Override
    public boolean actionPerformed(final MIButton button) {
        // List clicks come first: a new selection reloads the fields from the chosen entry.
        if (this.pageRepute.actionPerformed(button)) {
            this.selectIndex = this.pageRepute.getSelect();
            this.load();
            return true;
        } else {
            if (this.bSave.actionPerformed(button)) {
                if (this.rep != null) {
                    this.save();
                    // `create` decides between the create and update packets for the same entry
                    // object.
                    if (this.create) {
                        DataQuestRepute.sendCreate(this.rep);
                    } else {
                        DataQuestRepute.sendSave(this.rep);
                    }
                    // The fields are cleared after sending, and rep with them, so a second Save
                    // sends nothing until an entry is picked or created again.
                    this.tName.setText("");
                    this.tDescriptive.setText("");
                    this.tPoints.setText("0");
                    this.tParam.setText("0");
                    this.rep = null;
                }
                return true;
            }
            if (this.bCreate.actionPerformed(button)) {
                this.create = true;
                // A blank entry that exists only here until Save sends it; the text fields reset
                // to match.
                this.rep = new Reputation(0, "");
                this.tName.setText("");
                this.tDescriptive.setText("");
                this.tPoints.setText("0");
                this.tParam.setText("0");
                return true;
            }
            if (this.bDel.actionPerformed(button)) {
                // Sends whatever rep currently holds; with no entry there is nothing to delete.
                if (this.rep != null) {
                    DataQuestRepute.sendDelete(this.rep);
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public void drawGui(final int x, final int y, final int mouseX,
                        final int mouseY) {
        // The backdrop goes first so the children, including the title, draw over it.
        this.drawbackground(x, y, mouseX, mouseY);
        super.drawGui(x, y, mouseX, mouseY);
    }

    protected void drawbackground(final int x, final int y, final int mouseX,
                                  final int mouseY) {
        // A dark strip from (x+50, y+26) to (x+113, y+44), sized for the title label at (55, 30).
        this.screen.drawGradientRect(x + 50, y + 26, x + 113, y + 44,
                0xc0101010, 0xd0101010);
    }
}
