// Stand-in for Forge 40's IConfigSpec: only what scoreext calls, not the real library.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    boolean isCorrect(CommentedConfig config);

    int correct(CommentedConfig config);

    void acceptConfig(CommentedConfig config);
}
