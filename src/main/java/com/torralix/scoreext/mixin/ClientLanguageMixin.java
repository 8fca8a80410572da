/*
 * Adds display strings for per-tag "mined" and "placed" statistics to the client's translation
 * table while that table is being loaded. The injection runs inside ClientLanguage.loadFrom right
 * after its Guava newHashMap call assigns the local map, which Mixin passes in as the last
 * parameter. For every tag in ConfigHandler.trackedBlockTags it puts one mined key and one placed
 * key, then logs how many keys it added and how long that took.
 */
package com.torralix.scoreext.mixin;

import com.torralix.scoreext.ScoreboardExtensions;
import com.torralix.scoreext.config.ConfigHandler;
import com.torralix.scoreext.util.ResourceLocationUtils;

import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.language.ClientLanguage;
import net.minecraft.client.resources.language.LanguageInfo;
import net.minecraft.server.packs.resources.ResourceManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(ClientLanguage.class)
public class ClientLanguageMixin {

    /**
     * CAPTURE_FAILSOFT makes Mixin skip this injection rather than fail when the captured locals
     * do not match the target's, so the trailing Map parameter must stay aligned with the local
     * that holds the map.
     */
    @Inject(method = "loadFrom(Lnet/minecraft/server/packs/resources/ResourceManager;Ljava/util/List;)Lnet/minecraft/client/resources/language/ClientLanguage;",
            at = @At(value = "INVOKE_ASSIGN", target = "newHashMap", remap = false),
            locals = LocalCapture.CAPTURE_FAILSOFT
    )
    private static void loadFrom(ResourceManager pResourceManager, List<LanguageInfo> pDefinitions, CallbackInfoReturnable<ClientLanguage> cir, Map<String, String> map) {
        long start = System.currentTimeMillis();
        int injected = 0;

        if (ConfigHandler.trackedBlockTags != null) {
            for (String tag : ConfigHandler.trackedBlockTags) {
                String mined = "stat.scoreext.mined_tag_" + ResourceLocationUtils.formatTagFriendly(tag);
                // Only absent keys are added and counted, so two tags that format to the same key
                // add it once; two distinct tags with no existing keys leave injected at 4.
                if (!map.containsKey(mined)) {
                    map.put(mined, "Mined Tagged: " + tag);
                    injected++;
                }


                String placed = "stat.scoreext.placed_tag_" + ResourceLocationUtils.formatTagFriendly(tag);
                if (!map.containsKey(placed)) {
                    map.put(placed, "Placed Tagged: " + tag);
                    injected++;
                }
            }
            ScoreboardExtensions.logInfo("Injected " + injected + " Translation Keys, took: " + (System.currentTimeMillis() - start) + "ms");
        } else {
            // A null tag list adds nothing and logs an error instead of the count.
            ScoreboardExtensions.logError("Failed to Inject Translation Keys");
        }
    }
}
