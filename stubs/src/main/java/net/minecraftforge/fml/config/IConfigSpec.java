// Stand-in for Forge 40's IConfigSpec: only what scoreext calls, not the real library.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

/** What the loader needs of a spec: check a file's content, correct it (defaults, comments), take it. */
public interface IConfigSpec<T extends IConfigSpec<T>> {
    boolean isCorrect(CommentedConfig config);

    /** Puts defaults in place of missing or invalid values and drops unknown keys; returns the count of fixes. */
    int correct(CommentedConfig config);

    void acceptConfig(CommentedConfig config);
}
