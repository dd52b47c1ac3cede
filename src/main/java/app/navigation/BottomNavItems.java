package app.navigation;

import com.example.baixiaosheng.R;
import com.example.baixiaosheng.ui.navigation.Route;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BottomNavItems {
    /**
     * Fixed bottom bar order: inbox, chat, articles, groups. Each entry pairs a route with its
     * icon, its selected icon (the same drawable) and its label.
     */
    public static final List items = CollectionsKt.listOf(new IntrinsicsHelper[]{new IntrinsicsHelper(Route.Inbox.INSTANCE, R.drawable.ic_nav_home, R.drawable.ic_nav_home, R.string.nav_home), new IntrinsicsHelper(Route.Chat.INSTANCE, R.drawable.ic_nav_chat, R.drawable.ic_nav_chat, R.string.nav_chat), new IntrinsicsHelper(Route.Articles.INSTANCE, R.drawable.ic_nav_messages, R.drawable.ic_nav_messages, R.string.nav_messages), new IntrinsicsHelper(Route.Groups.INSTANCE, R.drawable.ic_nav_me, R.drawable.ic_nav_me, R.string.nav_me)});
}
