/*
 * Checks the withered greataxe from ECItems against the stubbed world and client. Its m_7579_ hit
 * gives effect f_19615_ to the stick but not to the blood entity. Its hover text is a fixed
 * sequence of translation and literal lines, and every listed lang key has text in en_us.json. Its
 * client extension keeps one renderer whose draw uses the model JSON and texture under
 * assets/essence.
 */
package net.jh.EssenceMod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import net.jh.EssenceMod.TestWorld;
import net.jh.EssenceMod.client.WitheredGreataxeRenderer;
import net.jh.EssenceMod.entity.blood.CE5;
import net.jh.EssenceMod.entity.stick.CE6;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.junit.jupiter.api.Test;

class WitheredGreataxeTest {
    /**
     * The MutableComponent stub prints styles in the order they were added, so this expects
     * DARK_GRAY applied before ITALIC.
     */
    private static final String STYLED = "[DARK_GRAY, ITALIC]";

    @Test
    void hitWithersTargetsThatAcceptIt() throws Exception {
        TestWorld world = new TestWorld();
        CE6 stick = world.summon("stick", 0, 65, 0);
        CE5 blood = world.summon("blood", 3, 65, 0);
        ItemStack axe = new ItemStack(ECItems.WITHERED_GREATAXE.get());
        // With the stick as target and blood as attacker, the stick must hold f_19615_ for 120
        // ticks, six seconds, at amplifier 0. With the roles swapped, the blood entity must get
        // nothing.
        axe.m_41720_().m_7579_(axe, stick, blood);
        assertEquals(new MobEffectInstance(MobEffects.f_19615_, 120, 0), stick.m_21221_().get(MobEffects.f_19615_));
        axe.m_41720_().m_7579_(axe, blood, stick);
        assertFalse(blood.m_21023_(MobEffects.f_19615_));
    }

    @Test
    void tooltipLinesInOrderAndLangHasEveryKey() throws Exception {
        // Built only for its side effects; the instance is not kept.
        new TestWorld();
        List<Component> lines = new ArrayList<>();
        ECItems.WITHERED_GREATAXE.get().m_7373_(new ItemStack(ECItems.WITHERED_GREATAXE.get()), null, lines, null);
        String key = "item.essence.withered_greataxe";
        // Each entry is the stub's kind{text}[styles] form, so the first prints
        // translation{item.essence.withered_greataxe.tooltip}[DARK_GRAY, ITALIC]. The blank
        // separators are empty literals, and tooltip3 carries no style.
        assertEquals(List.of("translation{" + key + ".tooltip}" + STYLED, "literal{}[]", "translation{" + key + ".tooltip1}" + STYLED,
                "translation{" + key + ".tooltip2}" + STYLED, "literal{}[]", "literal{}[]", "translation{" + key + ".tooltip3}[]"),
                lines.stream().map(String::valueOf).toList());

        // The list also covers the keys of the blood and stick entities and the wither armour. An
        // absent key makes get return null, so the test stops at getAsString rather than failing
        // with the key as message.
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/essence/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String used : List.of(key, key + ".tooltip", key + ".tooltip1", key + ".tooltip2", key + ".tooltip3",
                "text.essence.blood.phase2_1", "text.essence.blood.phase2_2", "item.essence.wither_helmet",
                "item.essence.wither_chestplate", "item.essence.wither_leggings", "item.essence.wither_boots",
                "entity.essence.blood", "entity.essence.stick", "entity.essence.rising_block", "entity.essence.rising_spike")) {
            assertFalse(lang.get(used).getAsString().isBlank(), used);
        }
    }

    @Test
    void clientExtensionKeepsOneRendererThatDrawsTheModel() throws Exception {
        new TestWorld();
        List<IClientItemExtensions> extensions = new ArrayList<>();
        ECItems.WITHERED_GREATAXE.get().initializeClient(extensions::add);
        BlockEntityWithoutLevelRenderer renderer = extensions.get(0).getCustomRenderer();
        assertInstanceOf(WitheredGreataxeRenderer.class, renderer);
        // A second getCustomRenderer call must return the same instance, not a new renderer.
        assertSame(renderer, extensions.get(0).getCustomRenderer());

        ItemRenderer items = Minecraft.m_91087_().m_91291_();
        ItemStack stack = new ItemStack(ECItems.WITHERED_GREATAXE.get());
        // The ItemRenderer stub only records, so the renderer must end in m_115143_. The last
        // recorded draw must carry this very stack.
        renderer.m_108829_(stack, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), new MultiBufferSource() { }, 15, 0);
        ItemRenderer.Draw draw = items.draws.get(items.draws.size() - 1);
        assertSame(stack, draw.stack());
        // The model's parsed JSON maps texture slot "0" to essence:item/withered_greataxe, whose
        // .png is checked under /assets/essence/textures/item/.
        String texture = draw.model().json().getAsJsonObject("textures").get("0").getAsString();
        assertEquals("essence:item/withered_greataxe", texture);
        assertNotNull(getClass().getResource("/assets/essence/textures/item/withered_greataxe.png"));
        assertTrue(draw.model().json().getAsJsonArray("elements").size() > 0);
    }
}
