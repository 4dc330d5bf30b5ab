/*
 * Builds each repository the view models use, in the same three steps. An ApiClient is made on
 * ApiConfig.baseUrl and creates one HTTP interface. That interface goes to a client class's
 * getInstance. The client then goes to a repository class's getInstance. Every method repeats
 * these steps on each call, and no state is kept between calls.
 */
package unnamed;

import java.util.HashMap;

/**
 * Creates the repositories used by the view models.
 */
public class RepositoryProvider {

    /**
     * create circle list repository
     *
     * @return repository
     */
    public static CircleApiWrapper createCircleListProvider() {
        // A new, empty map is made on each call and given to ApiClient as its second argument.
        HashMap creatorMap = new HashMap<>();

        CircleRepositoryImpl repository = CircleRepositoryImpl.getInstance(
                new ApiClient(ApiConfig.baseUrl,creatorMap).create(CircleHttpApi.class));

        // The one repository object is passed as both arguments of getInstance.
        return CircleApiWrapper.getInstance(repository, repository);
    }

    public static GameRepository createCircleDetailProvider() {
        HashMap creatorMap = new HashMap<>();

        GameApiClient gameRepository = GameApiClient.getInstance(new ApiClient(ApiConfig.baseUrl,creatorMap).create(GameHttpApi.class));
            return GameRepository.getInstance(gameRepository);
    }

    public static ForumApiRepository createCircleSearchProvider() {
        HashMap creatorMap = new HashMap<>();

        ForumApiProxy forumClient = ForumApiProxy.getInstance(new ApiClient(ApiConfig.baseUrl,creatorMap).create(HomeFeedHttpApi.class));

        return ForumApiRepository.getInstance(forumClient, forumClient);
    }


    public static LoginApi createCircleTopicProvider() {
        // Unlike the other methods, this one builds ApiClient from the base URL alone, with no
        // map.
        LoginApiDelegate loginApi = LoginApiDelegate.getInstance(new ApiClient(ApiConfig.baseUrl).create(LoginHttpApi.class));
        return LoginApi.getInstance(loginApi);
    }

    public static MessageRepository createCircleRewardProvider() {
        HashMap creatorMap = new HashMap<>();
        MessageApiClient messageApi = MessageApiClient.getInstance(new ApiClient(ApiConfig.baseUrl,creatorMap).create(MessageApi.class));
        return MessageRepository.getInstance(messageApi);
    }
    public static ForumRepository createCircleJoinProvider() {
        HashMap creatorMap = new HashMap<>();
        // The same client object fills both parameters of ForumRepository.getInstance below.
        CircleJoinApiClient excludeApi = CircleJoinApiClient.getInstance(new ApiClient(ApiConfig.baseUrl,creatorMap).create(CircleJoinApi.class));
        return ForumRepository.getInstance(excludeApi, excludeApi);
    }

    public static TopicApi createCircleManageProvider() {
        HashMap creatorMap = new HashMap<>();
        ForumApiClient excludeApi = ForumApiClient.getInstance(new ApiClient(ApiConfig.baseUrl,creatorMap).create(ForumApi.class));
        return TopicApi.getInstance(excludeApi);
    }

    public static ShareRepository createCircleShareProvider() {
        HashMap creatorMap = new HashMap<>();

        SharedInstanceProvider excludeApi = SharedInstanceProvider.getInstance(new ApiClient(ApiConfig.baseUrl,creatorMap).create(ShareApi.class));
        return ShareRepository.getInstance(excludeApi);
    }

    /**
     * The body is empty, so calling init creates nothing.
     */
    public static void init() {}
}
