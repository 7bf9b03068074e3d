/*
 * Shows one quest in a book-style panel with two panes: the quest text in `GuiQuest`, and its
 * objectives and rewards in `GuiDetail`. Every pane reads the shared `quest` field, so `setQuest`
 * must come before `load()`, which refills both panes. `load()` also shows only the pane held in
 * `currentgui`. The Detail button swaps that pane and reloads, and Decline hands the quest to
 * `decline()`. Other clicks go to the visible pane, which handles page arrows or choice answers.
 */
package org.lantetra.quest.client.guiplayer;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIGuiContainer;
import org.lantetra.manager.client.apigui.MIImage;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.quest.client.AbsObjective;
import org.lantetra.quest.client.Quest;
import org.lwjgl.opengl.GL11;

import unnamed.Minecraft;
import unnamed.ResourceLocation;

public class GUIQuestInterface extends MIGui
{
    public MIImage iBack;
    public MIButton bDetail;
    public MIButton bDecline;
    
    public MIGui guiQuest;
    public MIGui guiDetail;
    public MIGui currentgui;
    /**
     * Mirrors `currentgui` as `QUEST` or `DETAIL`, and picks the Detail button's label and the
     * next pane on each toggle.
     */
    public int showDetail;

    private static final int QUEST = 0;
    private static final int DETAIL = 1;
    
    /**
     * Read by every inner pane; null means no quest, which leaves the text empty, the detail slots
     * blank and Detail disabled.
     */
    private Quest quest;

    public GUIQuestInterface(final MIScreen screen, final int x, final int y) {
        super(screen);
        setX(x);
        setY(y);
        iBack = new MIImage("miniquest/textures/QuestBackground2.png", 0, 0, 0, 0, 250, 170);
        bDetail = new MIButton(MITranslate.translate("quest.gui.detail"), 5, 175, 80, 20);
        bDecline = new MIButton(MITranslate.translate("quest.gui.decline"), 165, 175, 80, 20);
        guiQuest = new GuiQuest();
        guiDetail = new GuiDetail();
        // Starts on the text pane; `load()` turns this into visibility, so nothing is hidden until
        // it runs.
        currentgui = guiQuest;
        showDetail = QUEST;
        addWidgets(new MIWidget[]{iBack, guiQuest, guiDetail, bDetail, bDecline});
    }

    /**
     * Quest text pane: either paged spreads of text, or up to five slots where choice objectives
     * draw their answers.
     */
    class GuiQuest extends MIGuiContainer
    {
        public MILabel lTitle;
        public MIPageList pageFullTxt;
        public NextPageButton bNext;
        public NextPageButton bBack;
        public MILabel lNbPage;
        public int nbTotalPage;
        /**
         * Five fixed slots stacked 20 pixels apart from y 25; choice objectives fill them in
         * `addChoiceObjectiveGui`.
         */
        public MIGui[] listChoiceGui;
        
        /**
         * One spread of the book: two read-only text areas side by side, at x 5 and 130.
         */
        private class DoublePage extends MIGuiContainer
        {
            private MITextField tf1;
            private MITextField tf2;

            public DoublePage() {
                super(GUIQuestInterface.this.screen);
                tf1 = newPage(5);
                tf2 = newPage(130);
                addWidgets(new MIWidget[]{tf1, tf2});
            }
            
            private MITextField newPage(final int x) {
                final MITextField tf = new MITextField("", x, 0, 115, 130);
                tf.setMaxStringLength(1024);
                tf.setMultiLine(true);
                // Disabled and drawn without a box, so the text reads as printed page text in
                // black (color 0).
                tf.setEnabledW(false);
                tf.setDisableDraw(true);
                tf.setColor(0);
                return tf;
            }
            
            public void setPage1(final String text) {
                tf1.setText(text);
            }
            
            public void setPage2(final String text) {
                tf2.setText(text);
            }
        }
        
        public GuiQuest() {
            super(GUIQuestInterface.this.screen);
            lTitle = new MILabel("", 10, 5);
            lTitle.setColor(0);
            pageFullTxt = new MIPageList(1, 0, 20, 250, 130);
            pageFullTxt.setVisibleNextBackPage(false);
            bBack = new NextPageButton(1, 10, false);
            bNext = new NextPageButton(2, 217, true);
            lNbPage = new MILabel("", 115, 155);
            lNbPage.setColor(0);
            listChoiceGui = new MIGui[5];
            for (int i = 0; i < listChoiceGui.length; i++) {
                listChoiceGui[i] = new MIGuiContainer(GUIQuestInterface.this.screen);
                listChoiceGui[i].setX(5);
                listChoiceGui[i].setY(25 + i * 20);
            }
            addWidgets(new MIWidget[]{lTitle, pageFullTxt, bBack, bNext, lNbPage});
            addWidgets(listChoiceGui);
        }
        
        public void load() {
            // Clears slots left over from an earlier quest, since the choice branch is the only
            // one that refills them.
            for (MIGui gui : listChoiceGui) {
                gui.removeAllWidgets();
            }
            if (quest == null) {
                // No quest: an empty title and an empty, hidden page list.
                initOnePage("", false);
            } else if (quest.isChoice()) {
                initOnePage(quest.title, false);
                initChoiceGui();
            } else {
                // The intro opens the first page.
                final String[] pages = quest.getFulltxt();
                // Example: intro "Hi" and pages ["A","B"] give a first page of "Hi", a blank line,
                // then "A".
                pages[0] = quest.introTxt + "\n\n" + pages[0];
                initMultiplePages(quest.title, pages);
            }
        }
        
        /**
         * Groups pages two per spread and counts spreads, not pages, for the page label.
         */
        private void initMultiplePages(final String title, final String[] pages) {
            lTitle.setText(title);
            // Two pages face each other on each spread.
            final List<DoublePage> spreads = new ArrayList<DoublePage>();
            // Example: 5 pages give 3 spreads, (0,1), (2,3) and (4), and the last right page stays
            // blank.
            for (int i = 0; i < pages.length; i += 2) {
                final DoublePage spread = new DoublePage();
                spread.setPage1(pages[i]);
                if (i + 1 < pages.length) {
                    spread.setPage2(pages[i + 1]);
                }
                spreads.add(spread);
            }
            pageFullTxt.addelementsWidget(spreads);
            pageFullTxt.setVisibleW(true);
            // Must be set before `initShowNbPage`, which uses it for the label and the Next arrow.
            nbTotalPage = spreads.size();
            initShowNbPage();
        }
        
        private void initOnePage(final String title, final boolean showNbPage) {
            lTitle.setText(title);
            // An empty list drops any spreads from a previous quest before the list is hidden.
            pageFullTxt.addelementsWidget(new ArrayList<MIWidget>());
            pageFullTxt.setVisibleW(false);
            nbTotalPage = 1;
            bBack.setVisibleW(false);
            bNext.setVisibleW(false);
            if (showNbPage) {
                initShowNbPage();
            }
            lNbPage.setVisibleW(showNbPage);
        }
        
        /**
         * Example with 3 spreads: index 0 shows "1/3" with only Next; index 2 shows "3/3" with
         * only Back.
         */
        private void initShowNbPage() {
            lNbPage.setVisibleW(true);
            lNbPage.setText((pageFullTxt.getPage() + 1) + "/" + nbTotalPage);
            bBack.setVisibleW(pageFullTxt.getPage() > 0);
            bNext.setVisibleW(pageFullTxt.getPage() < nbTotalPage - 1);
        }
        
        public void initChoiceGui() {
            // Lets the quest set up its choice state before the objectives draw into the slots.
            quest.initChoice();
            addChoiceObjectiveGui();
        }
        
        public void addChoiceObjectiveGui() {
            // The choices offered under the current one take the slots in turn.
            int pos = 0;
            for (MIGui gui : listChoiceGui) {
                gui.removeAllWidgets();
            }
            // Stops at five filled slots. An objective uses a slot only if it is a choice and its
            // `loadGUI` returns true. Example: [kill, choice→false, choice→true] puts the third
            // objective in slot 0.
            for (int i = 0; i < quest.objectives.size() && pos < listChoiceGui.length; i++) {
                if (quest.objectives.get(i).getType() == AbsObjective.CHOICE && quest.objectives.get(i).loadGUI(listChoiceGui[pos])) {
                    pos++;
                }
            }
        }
        
        public boolean actionPerformed(final MIButton button) {
            // Arrows are tested before the choice slots; each page turn refreshes the label and
            // arrow visibility.
            if (bNext.actionPerformed(button)) {
                pageFullTxt.nextPage();
                initShowNbPage();
                return true;
            }
            if (bBack.actionPerformed(button)) {
                pageFullTxt.backPage();
                initShowNbPage();
                return true;
            }
            for (MIGui gui : listChoiceGui) {
                if (gui.actionPerformed(button)) {
                    // The choice picked may change the current one: show its answers.
                    addChoiceObjectiveGui();
                    return true;
                }
            }
            return false;
        }
    }
    
    /**
     * Objectives column of the detail pane: up to five objectives, one per slot, 16 pixels apart.
     */
    class GuiObj extends MIGuiContainer
    {
        public MILabel lObj;
        public MIGui[] objectivesGui;
        
        public GuiObj() {
            super(GUIQuestInterface.this.screen);
            lObj = new MILabel(MITranslate.translate("quest.gui.objective"), 5, 5);
            objectivesGui = new MIGui[5];
            for (int i = 0; i < objectivesGui.length; i++) {
                objectivesGui[i] = new MIGuiContainer(GUIQuestInterface.this.screen);
                objectivesGui[i].setX(0);
                objectivesGui[i].setY(20 + i * 16);
            }
            addWidgets(new MIWidget[]{lObj});
            addWidgets(objectivesGui);
        }
        
        public void load() {
            // Choice objectives are answered on the quest page, not listed here.
            for (int i = 0; i < objectivesGui.length; i++) {
                objectivesGui[i].removeAllWidgets();
                // Slot i shows objective i, so a quest with more than five objectives lists only
                // the first five.
                if (quest != null && !quest.isChoice() && i < quest.objectives.size()) {
                    quest.objectives.get(i).loadGUI(objectivesGui[i]);
                }
            }
        }
        
        public void drawGui(final int x, final int y, final int mouseX, final int mouseY) {
            // The dark 123×100 backdrop is drawn before the children so the objective widgets sit
            // on top of it.
            screen.drawGradientRect(x, y, x + 123, y + 100, 0xC0101010, 0xD0101010);
            super.drawGui(x, y, mouseX, mouseY);
        }
    }
    
    /**
     * Rewards column of the detail pane, built like the objectives column but filled from
     * `quest.rewards`.
     */
    class GuiRew extends MIGuiContainer
    {
        public MILabel lRew;
        public MIGui[] rewardsGui;
        
        public GuiRew() {
            super(GUIQuestInterface.this.screen);
            lRew = new MILabel(MITranslate.translate("quest.gui.reward"), 5, 5);
            rewardsGui = new MIGui[5];
            for (int i = 0; i < rewardsGui.length; i++) {
                rewardsGui[i] = new MIGuiContainer(GUIQuestInterface.this.screen);
                rewardsGui[i].setX(0);
                rewardsGui[i].setY(20 + i * 16);
            }
            addWidgets(new MIWidget[]{lRew});
            addWidgets(rewardsGui);
        }
        
        public void load() {
            for (int i = 0; i < rewardsGui.length; i++) {
                rewardsGui[i].removeAllWidgets();
                // Unlike objectives, rewards are listed for choice quests too.
                if (quest != null && i < quest.rewards.size()) {
                    quest.rewards.get(i).loadGUI(rewardsGui[i]);
                }
            }
        }
        
        public void drawGui(final int x, final int y, final int mouseX, final int mouseY) {
            screen.drawGradientRect(x, y, x + 123, y + 100, 0xC0101010, 0xD0101010);
            super.drawGui(x, y, mouseX, mouseY);
        }
    }
    
    /**
     * Puts the objectives column at x 0 and the rewards column at x 127, both 20 pixels down.
     */
    class GuiDetail extends MIGuiContainer
    {
        public MIGui guiObj;
        public MIGui guiRew;
        
        public GuiDetail() {
            super(GUIQuestInterface.this.screen);
            guiObj = new GuiObj();
            guiObj.setX(0);
            guiObj.setY(20);
            guiRew = new GuiRew();
            guiRew.setX(127);
            guiRew.setY(20);
            addWidgets(new MIWidget[]{guiObj, guiRew});
        }
        
        public void load() {
            guiObj.load();
            guiRew.load();
        }
    }

    
    /**
     * Page arrow drawn from the vanilla book texture; its y is fixed at 152 and its size at 23×13,
     * matching the sprite.
     */
    static class NextPageButton extends MIButton
    {
        private static final ResourceLocation BOOK_TEXTURES = new ResourceLocation("textures/gui/book.png");
        private boolean nextArrow;
        
        public NextPageButton(final int idIn, final int xIn, final boolean isNextArrow) {
            super("", xIn, 152, 23, 13);
            setId(idIn);
            this.nextArrow = isNextArrow;
        }
        
        public void drawWidget(final int x, final int y, final int mouseX, final int mouseY) {
            if (this.visible) {
                final int left = x + this.xPosition;
                final int top = y + this.yPosition;
                // Half-open bounds, so a pointer on the right or bottom edge pixel does not count
                // as hovering.
                final boolean hover = mouseX >= left && mouseY >= top && mouseX < left + this.width && mouseY < top + this.height;
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                Minecraft.getMinecraft().renderEngine.bindTexture(BOOK_TEXTURES);
                // The arrows sit under the book page in its texture: hover shifts right, the back
                // arrow is the row below.
                int u = 0;
                int v = 192;
                if (hover) {
                    u += 23;
                }
                if (!this.nextArrow) {
                    // Example: hovering the back arrow samples u 23, v 205.
                    v += 13;
                }
                this.drawTexturedModalRect(left, top, u, v, 23, 13);
            }
        }
    }
    
    public void setQuest(final Quest info) {
        this.quest = info;
    }
    
    public Quest getQuest() {
        return quest;
    }

    @Override
    public void load() {
        // Abandoning is offered for a quest in progress.
        bDecline.setVisibleW(quest != null && quest.isBeginning());
        // Disabled rather than hidden, so the button keeps its place with no quest loaded.
        bDetail.setEnabledW(quest != null);
        guiQuest.load();
        // Both panes reload every time, so switching panes with the Detail button never shows
        // stale data.
        guiDetail.load();
        guiQuest.setVisibleW(currentgui == guiQuest);
        guiDetail.setVisibleW(currentgui == guiDetail);
    }

    @Override
    public boolean actionPerformed(final MIButton button) {
        if (bDetail.actionPerformed(button)) {
            // Switches between the quest text and its objectives and rewards.
            if (showDetail == QUEST) {
                showDetail = DETAIL;
                currentgui = guiDetail;
                bDetail.setText(MITranslate.translate("quest.gui.back"));
            } else {
                showDetail = QUEST;
                currentgui = guiQuest;
                bDetail.setText(MITranslate.translate("quest.gui.detail"));
            }
            // Re-runs the whole load so the visibility of the two panes follows the new
            // `currentgui`.
            load();
            return true;
        }
        // Consumes the click even with no quest loaded, so it never reaches the visible pane.
        if (bDecline.actionPerformed(button)) {
            if (quest != null) {
                quest.decline();
            }
            return true;
        }
        // Routed to the visible pane only; the hidden pane's buttons never receive clicks.
        return currentgui.actionPerformed(button);
    }
}
