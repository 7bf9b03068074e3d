package org.lantetra.quest.client.guiplayer;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIGuiContainer;
import org.lantetra.manager.client.apigui.MIImage;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.quest.client.Quest;

/**
 * Quest window holding two sub-GUIs, guiQuest and guiDetail, with currentgui kept as a separate
 * MIGui reference alongside them.
 */
public class GUIQuestInterface extends MIGui
{
    public MIImage iBack;
    public MIButton bDetail;
    public MIButton bDecline;
    
    public MIGui guiQuest;
    public MIGui guiDetail;
    public MIGui currentgui;
    public int showDetail;

    /**
     * QUEST and DETAIL are private, so only this class can use these two values. Keep them
     * distinct from each other.
     */
    private static final int QUEST = 0;
    private static final int DETAIL = 1;
    
    private Quest quest;

    public GUIQuestInterface(final MIScreen screen, final int x, final int y) {
        super(screen);
        throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.util.ResourceLocation cannot be resolved\n\tThe import org.lwjgl cannot be resolved\n\tThe hierarchy of the type NextPageButton is inconsistent\n\tfield_146125_m cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146120_f cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146121_g cannot be resolved or is not a field\n\tGL11 cannot be resolved\n\tMinecraft cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n");
    }

    /**
     * This is an inner, non-static class, so each instance is bound to an enclosing
     * GUIQuestInterface. Its constructor hands that outer instance's screen to MIGuiContainer, so
     * it can only be created through an outer instance.
     */
    class GuiQuest extends MIGuiContainer
    {
        public MILabel lTitle;
        public MIPageList pageFullTxt;
        public NextPageButton bNext;
        public NextPageButton bBack;
        public MILabel lNbPage;
        public int nbTotalPage;
        public MIGui[] listChoiceGui;
        
        /**
         * Private to GuiQuest, yet it reaches two levels out through
         * GUIQuestInterface.this.screen. It holds one text field per page setter.
         */
        private class DoublePage extends MIGuiContainer
        {
            private MITextField tf1;
            private MITextField tf2;

            public DoublePage() {
                super(GUIQuestInterface.this.screen);
                throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.util.ResourceLocation cannot be resolved\n\tThe import org.lwjgl cannot be resolved\n\tThe hierarchy of the type NextPageButton is inconsistent\n\tfield_146125_m cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146120_f cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146121_g cannot be resolved or is not a field\n\tGL11 cannot be resolved\n\tMinecraft cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n");
            }
            
            public void setPage1(final String text) {
                throw new Error("Unresolved compilation problem: \n");
            }
            
            public void setPage2(final String text) {
                throw new Error("Unresolved compilation problem: \n");
            }
        }
        
        public GuiQuest() {
            super(GUIQuestInterface.this.screen);
            throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.util.ResourceLocation cannot be resolved\n\tThe import org.lwjgl cannot be resolved\n\tThe hierarchy of the type NextPageButton is inconsistent\n\tfield_146125_m cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146120_f cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146121_g cannot be resolved or is not a field\n\tGL11 cannot be resolved\n\tMinecraft cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n");
        }
        
        public void load() {
            throw new Error("Unresolved compilation problem: \n");
        }
        
        private void initMultiplePages(final String title, final String[] pages) {
            throw new Error("Unresolved compilation problem: \n");
        }
        
        private void initOnePage(final String title, final boolean showNbPage) {
            throw new Error("Unresolved compilation problem: \n");
        }
        
        private void initShowNbPage() {
            throw new Error("Unresolved compilation problem: \n");
        }
        
        public void initChoiceGui() {
            throw new Error("Unresolved compilation problem: \n");
        }
        
        public void addChoiceObjectiveGui() {
            throw new Error("Unresolved compilation problem: \n");
        }
        
        public boolean actionPerformed(final MIButton button) {
            throw new Error("Unresolved compilation problem: \n");
        }
    }
    
    /**
     * Inner container bound to the enclosing GUIQuestInterface for its screen. It pairs a label
     * with an array of per-objective sub-GUIs.
     */
    class GuiObj extends MIGuiContainer
    {
        public MILabel lObj;
        public MIGui[] objectivesGui;
        
        public GuiObj() {
            super(GUIQuestInterface.this.screen);
            throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.util.ResourceLocation cannot be resolved\n\tThe import org.lwjgl cannot be resolved\n\tThe hierarchy of the type NextPageButton is inconsistent\n\tfield_146125_m cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146120_f cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146121_g cannot be resolved or is not a field\n\tGL11 cannot be resolved\n\tMinecraft cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n");
        }
        
        public void load() {
            throw new Error("Unresolved compilation problem: \n");
        }
        
        public void drawGui(final int x, final int y, final int mouseX, final int mouseY) {
            throw new Error("Unresolved compilation problem: \n");
        }
    }
    
    /**
     * Inner container bound to the enclosing GUIQuestInterface for its screen. It pairs a label
     * with an array of per-reward sub-GUIs.
     */
    class GuiRew extends MIGuiContainer
    {
        public MILabel lRew;
        public MIGui[] rewardsGui;
        
        public GuiRew() {
            super(GUIQuestInterface.this.screen);
            throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.util.ResourceLocation cannot be resolved\n\tThe import org.lwjgl cannot be resolved\n\tThe hierarchy of the type NextPageButton is inconsistent\n\tfield_146125_m cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146120_f cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146121_g cannot be resolved or is not a field\n\tGL11 cannot be resolved\n\tMinecraft cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n");
        }
        
        public void load() {
            throw new Error("Unresolved compilation problem: \n");
        }
        
        public void drawGui(final int x, final int y, final int mouseX, final int mouseY) {
            throw new Error("Unresolved compilation problem: \n");
        }
    }
    
    /**
     * Inner container bound to the enclosing GUIQuestInterface. It refers to its two parts only as
     * plain MIGui, so any MIGui can be placed in either slot.
     */
    class GuiDetail extends MIGuiContainer
    {
        public MIGui guiObj;
        public MIGui guiRew;
        
        public GuiDetail() {
            super(GUIQuestInterface.this.screen);
            throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.util.ResourceLocation cannot be resolved\n\tThe import org.lwjgl cannot be resolved\n\tThe hierarchy of the type NextPageButton is inconsistent\n\tfield_146125_m cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146120_f cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146121_g cannot be resolved or is not a field\n\tGL11 cannot be resolved\n\tMinecraft cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n");
        }
        
        public void load() {
            throw new Error("Unresolved compilation problem: \n");
        }
    }

    
    /**
     * Static nested class with no enclosing instance. Unlike the containers above, it cannot read
     * GUIQuestInterface.this.screen.
     */
    static class NextPageButton extends MIButton
    {
        private boolean nextArrow;
        
        public NextPageButton(final int idIn, final int xIn, final boolean isNextArrow) {
            super(null, 0, 0, 0, 0);
            throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.util.ResourceLocation cannot be resolved\n\tThe import org.lwjgl cannot be resolved\n\tThe hierarchy of the type NextPageButton is inconsistent\n\tfield_146125_m cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146120_f cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146121_g cannot be resolved or is not a field\n\tGL11 cannot be resolved\n\tMinecraft cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n");
        }
        
        public void drawWidget(final int x, final int y, final int mouseX, final int mouseY) {
            throw new Error("Unresolved compilation problems: \n\tfield_146125_m cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146120_f cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n\tfield_146121_g cannot be resolved or is not a field\n\tGL11 cannot be resolved\n\tMinecraft cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tfield_146128_h cannot be resolved or is not a field\n\tfield_146129_i cannot be resolved or is not a field\n");
        }
    }
    
    public void setQuest(final Quest info) {
        throw new Error("Unresolved compilation problem: \n");
    }
    
    public Quest getQuest() {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Override of MIGui's load hook, so it is reached through the base type.
     */
    @Override
    public void load() {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Override of MIGui's button dispatch. GUIReputation shows the contract: return true when the
     * click was handled here, false to let it pass on.
     */
    @Override
    public boolean actionPerformed(final MIButton button) {
        throw new Error("Unresolved compilation problem: \n");
    }
}
